/*
 * Lists downloaded status items in one of two row layouts chosen by the current type: for FILES, a
 * document row with an extension-based icon, name, modified time and a popup menu to open, delete
 * or share; for any other type, a media tile whose thumbnail Glide loads from the item's uri.
 * populateStatuses replaces the list and type together and refreshes every row, and
 * onBindViewHolder reads that type for each row. Tapping a document row opens the file through
 * FileConstants, while tapping a media tile hands the item to onPlay. The context captured while
 * creating holders serves all later binds and click handlers.
 */
package whats.web.app.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.io.File
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import whats.web.app.R
import whats.web.app.activity.DownloadsActivity
import whats.web.app.databinding.ItemDownloadsBinding
import whats.web.app.model.WhatStatusData
import whats.web.app.utils.FileConstants

class DownloadsAdapter(
    private var type: DownloadsActivity.DownloadsType,
    private val onTap: ((WhatStatusData) -> Unit)?,
    private val onPlay: (WhatStatusData) -> Unit,

    ) : RecyclerView.Adapter<DownloadsAdapter.StatusViewHolder>() {

    /**
     * populateStatuses stores the caller's list object itself, so later changes the caller makes
     * to that list are drawn only after another refresh.
     */
    private var statusList = ArrayList<WhatStatusData>()
    /**
     * Assigned in onCreateViewHolder, which RecyclerView runs before any bind of that holder, so
     * onBindViewHolder and the click handlers can read it.
     */
    private lateinit var context: Context

    fun populateStatuses(
        statusDataList: ArrayList<WhatStatusData>,
        type: DownloadsActivity.DownloadsType
    ) {
        statusList = statusDataList
        this.type = type
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        context = parent.context
        val binding = ItemDownloadsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StatusViewHolder(binding)
    }

    /**
     * A missing file reports 0 from lastModified, which formats as the epoch start; times use the
     * device's default zone and a zero-padded 24-hour clock.
     */
    fun getLastModifiedTime(filePath: String): String {
        val file = File(filePath)
        val lastModifiedMillis = file.lastModified()
        val lastModifiedDate =
            LocalDateTime.ofInstant(Instant.ofEpochMilli(lastModifiedMillis), ZoneId.systemDefault())
        return lastModifiedDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
    }

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        val data = statusList[position]
        Log.d("de_", "onBindViewHolder:$type ")
        holder.itemStatusBinding.apply {
            // Each branch sets both containers' visibility and re-sets the click listener because
            // holders are recycled and would otherwise keep the previous row's state.
            if (type == DownloadsActivity.DownloadsType.FILES) {
                rlMain.visibility = View.GONE
                rootDocs.visibility = View.VISIBLE
                holder.itemStatusBinding.root.setOnClickListener {
                    FileConstants.openFile(context, File(data.path))
                }
                if (data.path.endsWith(".mp4")) {
                    ivPlay.visibility = View.VISIBLE
                } else {
                    ivPlay.visibility = View.GONE
                }
                updateThumbnailFile(data,holder)
                docName.text = data.filename
                docTimeStamp.text = getLastModifiedTime(data.path)
                holder.itemStatusBinding.openDocsMore.setOnClickListener {
                    openDocsOption(context, data, it)
                }
                holder.itemStatusBinding.ivPlay.visibility = View.GONE

            } else {
                rlMain.visibility = View.VISIBLE
                rootDocs.visibility = View.GONE
                // Non-file rows leave playback to the caller's onPlay.
                holder.itemStatusBinding.root.setOnClickListener {
                    onPlay.invoke(data)
                }
                if (type == DownloadsActivity.DownloadsType.VIDEO) {
                    holder.itemStatusBinding.ivPlay.visibility = View.VISIBLE
                } else {
                    holder.itemStatusBinding.ivPlay.visibility = View.GONE
                }
                // Thumbnails come from the item's uri, whereas the file branch works from its
                // path.
                Glide.with(context)
                    .load(data.uri)
                    .into(imgThumnail)
            }
        }

    }

    private fun openDocsOption(context: Context, status: WhatStatusData, v: View) {
        val popup = PopupMenu(context, v)
        val file = File(status.path)
        popup.menuInflater.inflate(R.menu.view_option, popup.menu)
        // The listener returns true for the three handled items so the menu treats them as
        // consumed, and false for any other id.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_openwith -> {
                    FileConstants.openFile(context, file)
                    true
                }
                R.id.action_delete -> {
                    FileConstants.delete(context, file)
                    true
                }

                R.id.action_share -> {
                    FileConstants.shareFile(context, file)
                    true
                }
                else -> false
            }
        }
        popup.show()
    }
    /**
     * Matching is by suffix of the filename and is case-sensitive, so "REPORT.PDF" falls through
     * to the generic document icon; ".pptx" and every unmatched name share that icon.
     */
    private fun updateThumbnailFile(data: WhatStatusData,holder: StatusViewHolder) {
        when {
            data.filename.endsWith(".pdf") -> {
                holder.itemStatusBinding.docImg.setImageResource(R.drawable.ic_pdf)
            }
            data.filename.endsWith(".docx") -> {
                holder.itemStatusBinding.docImg.setImageResource(R.drawable.ic_docx)
            }
            data.filename.endsWith(".zip") -> {
                holder.itemStatusBinding.docImg.setImageResource(R.drawable.ic_zip)
            }
            data.filename.endsWith(".apk") -> {
                holder.itemStatusBinding.docImg.setImageResource(R.drawable.ic_apk)
            }
            data.filename.endsWith(".pptx") -> {
                holder.itemStatusBinding.docImg.setImageResource(R.drawable.ic_document)
            }
            else -> {
                holder.itemStatusBinding.docImg.setImageResource(R.drawable.ic_document)
            }
        }
    }

    override fun getItemCount(): Int {
        return statusList.size
    }

    /**
     * Exposes the generated binding so onBindViewHolder and updateThumbnailFile can reach the
     * row's views.
     */
    inner class StatusViewHolder(internal val itemStatusBinding: ItemDownloadsBinding) :
        RecyclerView.ViewHolder(itemStatusBinding.root)
}
