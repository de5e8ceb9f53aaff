/*
 * Shows scan history rows with the scanned result and time, each with a more-options button that
 * reports the result text, the tapped view and the row's current position to the caller. The
 * caller supplies the whole list through addHistoryData and can read an entry back by position
 * through getHistoryAt.
 */
package whats.web.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import whats.web.app.databinding.ItemScanHistoryBinding
import whats.web.app.db.History

class HistoryAdapter(
    private val onMoreOptionClicked: (String, View, Int) -> Unit
) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    /**
     * addHistoryData must run before RecyclerView asks for the count, since reading an unassigned
     * lateinit property throws.
     */
    private lateinit var historyDataList: List<History>
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding = ItemScanHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val history = historyDataList[position]

        holder.itemBinding.apply {
            tvHistoryData.text = history.scannedResult
            tvScannedTime.text = history.scannedTime
            imgMoreOptions.setOnClickListener {
                val scanResult = historyDataList[position].scannedResult
                // absoluteAdapterPosition is read at click time, so it reflects the row's position
                // after any later changes.
                onMoreOptionClicked(scanResult, it, holder.absoluteAdapterPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return historyDataList.size
    }

    inner class HistoryViewHolder(internal val itemBinding: ItemScanHistoryBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    //Replaces the history data list and refreshes the view
    fun addHistoryData(historyDataList: List<History>) {
        this.historyDataList = historyDataList
        notifyDataSetChanged()
    }


    fun getHistoryAt(position: Int): History {
        return historyDataList[position]
    }
}
