/*
 * Fills a RecyclerView with message rows from strings where the shown text comes before "##" and a
 * "##true" marker flags a deleted message. The time for each row comes from a parallel array
 * indexed by the same position. onCreateViewHolder keeps the newly inflated binding in a field,
 * and the holder constructor reads its views from that field. A holder is therefore valid only
 * when it is built right after that inflate.
 */
package whats.web.app.recovery.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import whats.web.app.R;
import whats.web.app.databinding.DetailMessageItemLayoutBinding;

public class DeletedMessagesAdapter extends RecyclerView.Adapter<DeletedMessagesAdapter.DeletedMessagesHolder> {
    /**
     * Its size alone sets the item count; timeArray may be shorter, and onBindViewHolder falls
     * back for that case.
     */
    private List<String> messageList;
    private String[] timeArray;
    /**
     * Overwritten by every onCreateViewHolder call, so it refers only to the row inflated last.
     */
    private DetailMessageItemLayoutBinding binding;

    public DeletedMessagesAdapter(List<String> messageList, String[] timeArray) {
        this.messageList = messageList;
        this.timeArray = timeArray;
    }

    @NonNull
    @Override
    public DeletedMessagesAdapter.DeletedMessagesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DetailMessageItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The holder must be built here, right after the inflate, because its constructor copies
        // views from the binding field.
        return new DeletedMessagesHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull DeletedMessagesAdapter.DeletedMessagesHolder holder, int position) {
        try {
            // When timeArray is shorter than the list, the fallback shows the previous entry's
            // time. If that also fails, the time is cleared.
            holder.tvTime.setText(timeArray[position]);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // For example, at position 0 with an empty timeArray, index -1 also throws and the
                // time is cleared.
                holder.tvTime.setText(timeArray[position - 1]);
            } catch (Exception exception) {
                exception.printStackTrace();
                holder.tvTime.setText("");
            }
        }
        // "hello##true" shows "hello", and a string without "##" is shown whole.
        holder.tvMessage.setText(messageList.get(position).split("##")[0]);
        Log.d("re_chat", "onBindViewHolder: " + messageList.get(position));
        // The marker may appear anywhere in the string, not only at the end.
        if (messageList.get(position).contains("##true")) {
            // Deleted items style the message bubble; normal items clear it again, as a recycled
            // holder may have shown a deleted one.
            holder.msgRootLinear.setBackground(holder.itemView.getResources().getDrawable(R.drawable.item_deleted_msg));
            holder.tvMessage.setTextColor(holder.itemView.getResources().getColor(R.color.white));
            holder.tvTime.setTextColor(holder.itemView.getResources().getColor(R.color.gray));
        } else {
            holder.rootViewOfItemMessages.setBackground(holder.itemView.getResources().getDrawable(R.drawable.bg_round_rcv));
            holder.msgRootLinear.setBackground(null);
            holder.tvMessage.setTextColor(holder.itemView.getResources().getColor(R.color.black));
            holder.tvTime.setTextColor(holder.itemView.getResources().getColor(R.color.gray));

        }
        holder.itemView.setFocusable(false);
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    /**
     * Inner rather than static so its constructor can read the adapter's binding field.
     */
    public class DeletedMessagesHolder extends RecyclerView.ViewHolder {

        private TextView tvMessage;
        private TextView tvTime;
        private LinearLayout msgRootLinear;
        private ConstraintLayout rootViewOfItemMessages;

        public DeletedMessagesHolder(@NonNull View itemView) {
            super(itemView);
            tvMessage = binding.textviewMessage;
            tvTime = binding.time;
            rootViewOfItemMessages = binding.rootViewOfItemMessages;
            msgRootLinear = binding.msgRootLinear;
        }
    }
}
