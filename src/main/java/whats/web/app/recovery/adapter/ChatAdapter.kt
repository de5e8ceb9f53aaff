package whats.web.app.recovery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import whats.web.app.databinding.ItemChatBinding
import whats.web.app.recovery.listeners.OnChatClickListener
import whats.web.app.recovery.room_db.entities.WAData

/** The recovered chats: contact, latest message and its time. */
class ChatAdapter(
    private val list: List<WAData>,
    private val listener: OnChatClickListener
) : RecyclerView.Adapter<ChatAdapter.ChatHolder>() {

    class ChatHolder(val binding: ItemChatBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChatHolder(ItemChatBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChatHolder, position: Int) {
        val data = list[position]
        holder.binding.tvName.text = data.name
        holder.binding.tvMessage.text = data.message.split("##")[0]
        holder.binding.tvTime.text = data.time
        holder.itemView.setOnClickListener { listener.onChatClickListener(data) }
        holder.itemView.setOnLongClickListener {
            listener.onChatLongClickListener(data)
            true
        }
    }

    override fun getItemCount() = list.size
}
