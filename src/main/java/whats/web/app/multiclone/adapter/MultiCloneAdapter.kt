/*
 * Shows clone slots in a RecyclerView, one row per MultiCloneModel plus a trailing "Add New" row
 * that setTabs appends. Each row's icon and VIP badge follow the model's isCreated flag. Tapping a
 * row's button sends created slots to the clone listener with their name, and all other rows to
 * the add listener with their model.
 */
package whats.web.app.multiclone.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import whats.web.app.R
import whats.web.app.databinding.MulticloneItemLayoutBinding
import whats.web.app.multiclone.listener.IBtnAddAppListener
import whats.web.app.multiclone.listener.ItemCloneListener
import whats.web.app.multiclone.model.MultiCloneModel
import whats.web.app.utils.SharedPrefUtils

class MultiCloneAdapter(
    private val context: Context,
    private val iBtnAddAppListener: IBtnAddAppListener,
    private val itemCloneListener: ItemCloneListener
) : RecyclerView.Adapter<MultiCloneAdapter.MultiCloneHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until setTabs is first called.
     */
    private var modelArrayList: MutableList<MultiCloneModel> = ArrayList<MultiCloneModel>()
    /**
     * Read once when the adapter is built, so a later change to the stored flag is not seen by
     * this adapter.
     */
    private val isPurchased: Boolean = SharedPrefUtils.getInstance(context)!!.purchased

    fun setTabs(tabs: MutableList<MultiCloneModel>) {
        // The caller's list object itself is kept, not a copy, so the append below also changes
        // the caller's list. Each call adds one more "Add New" entry; for example, a list of three
        // models becomes four rows.
        modelArrayList = tabs

        // Add 'Add New' button
        tabs.add(MultiCloneModel("Add New", false))
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiCloneHolder {
        val binding: MulticloneItemLayoutBinding =
            MulticloneItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        // The holder binds this root again to reach its views.
        return MultiCloneHolder(binding.getRoot())
    }

    override fun onBindViewHolder(holder: MultiCloneHolder, position: Int) {
        holder.tvAppName.setText(modelArrayList.get(position).appName)

        alreadyCloned(holder.binding!!, modelArrayList.get(position).isCreated, isPurchased)

        // The item itself has no click action
        holder.itemView.setOnClickListener(View.OnClickListener {
        })

        // Handle button click
        holder.btnAddApp.setOnClickListener(View.OnClickListener { view ->
            if (modelArrayList.get(position).isCreated) {
                // position is the value captured when this row was bound; the model is looked up
                // again from the list at click time.
                itemCloneListener.onItemClickToClone(
                    view,
                    position,
                    modelArrayList.get(position).appName
                )
            } else {
                iBtnAddAppListener.onAddAppListener(view, modelArrayList.get(position), position)
            }
        })
    }

    /**
     * Created slots show the clone icon with no badge; uncreated ones show the add icon with the
     * VIP badge visible.
     */
    private fun alreadyCloned(binding: MulticloneItemLayoutBinding, created: Boolean, isPurchased: Boolean) {
        if (created) {
            binding.imgClonedIcon.setImageResource(R.drawable.ic_clone_accounts)
            binding.vipBadgeImage.visibility = View.GONE
        } else {
            binding.imgClonedIcon.setImageResource(R.drawable.ic_add_clone)
            binding.vipBadgeImage.visibility = View.VISIBLE
        }
    }

    /**
     * Includes the "Add New" row appended by setTabs.
     */
    override fun getItemCount(): Int {
        return modelArrayList.size
    }

    class MultiCloneHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set when the holder is constructed, before the fields below read it through !!.
         */
        var binding: MulticloneItemLayoutBinding? =
            MulticloneItemLayoutBinding.bind(itemView)
        val btnAddApp: ConstraintLayout = binding!!.btnAddApp
        val tvAppName: TextView = binding!!.tvAppName
        val vipBadgeImage: ImageView = binding!!.vipBadgeImage
    }
}
