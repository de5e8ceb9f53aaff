/*
 * Shows status items as thumbnails in a RecyclerView. Each row gets a play icon when its path
 * looks like a video, and a download label unless the adapter was built for saved statuses. The
 * whole list is swapped through populateStatuses. The download label and a tap on the row both
 * hand the item's path and uri to the optional onDownloadStatus callback. The context is taken
 * from the parent in onCreateViewHolder and then used by Glide and openFile.
 */
package whats.web.app.adapter

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.io.File
import whats.web.app.databinding.RowStatusBinding
import whats.web.app.model.WhatStatusData

class WhatStatusAdapter(
    private var isSavedStatus: Boolean,
    private val onDownloadStatus: ((String, Uri) -> Unit)?
) : RecyclerView.Adapter<WhatStatusAdapter.StatusViewHolder>() {

    /**
     * Holds the caller's list by reference, so later edits to that list appear only after another
     * notify.
     */
    private var statusList: ArrayList<WhatStatusData> = arrayListOf()
    /**
     * Set in onCreateViewHolder, so binding and openFile depend on at least one holder having been
     * created; before that, reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    @SuppressLint("NotifyDataSetChanged")
    fun populateStatuses(statusDataList: ArrayList<WhatStatusData>) {
        // No diff is computed, so every visible row is rebound.
        statusList = statusDataList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = statusList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        context = parent.context
        val binding = RowStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StatusViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        val status = statusList[position]

        holder.itemStatusBinding.apply {
            // The match is by suffix and case-sensitive: "a.mp4" shows the play icon and "a.MP4"
            // does not.
            if (status.path.endsWith(".mp4")) {
                ivPlay.visibility = View.VISIBLE
            } else {
                ivPlay.visibility = View.GONE
            }

            if (isSavedStatus) tvDownload.visibility = View.GONE
            else tvDownload.visibility = View.VISIBLE

            // The thumbnail loads from the uri, not the path.
            Glide.with(context).load(status.uri).into(imgThumnail)

            // The item is looked up again at click time with the position captured when the row
            // was bound, so the click reads whatever list is current then.
            tvDownload.setOnClickListener {
                onDownloadStatus?.invoke(statusList[position].path, statusList[position].uri)
            }

            // A row tap fires the same callback as the download label, even when that label is
            // hidden.
            root.setOnClickListener {
                onDownloadStatus?.invoke(statusList[position].path, statusList[position].uri)
            }
        }
    }

    private fun openFile(file: File) {
        if (file.path.endsWith(".mp4")) {
            val contentUri: Uri = FileProvider.getUriForFile(
                context, context.applicationContext.packageName + ".provider", file
            )
            val newIntent = Intent()
            newIntent.action = Intent.ACTION_VIEW
            newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            newIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            newIntent.setDataAndType(contentUri, "video/*")

            try {
                context.startActivity(newIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "No application found to open this file.", Toast.LENGTH_SHORT).show()
            }

        } else if (file.path.endsWith(".jpg")) {
            val contentUri: Uri = FileProvider.getUriForFile(
                context, context.applicationContext.packageName + ".provider", file
            )
            val newIntent = Intent()
            newIntent.action = Intent.ACTION_VIEW
            newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            newIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            newIntent.setDataAndType(contentUri, "image/*")

            try {
                context.startActivity(newIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "No application found to open this file.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Inner class, so each holder keeps a reference to the adapter; it only holds the row binding.
     */
    inner class StatusViewHolder(internal val itemStatusBinding: RowStatusBinding) :
        RecyclerView.ViewHolder(itemStatusBinding.root)
}
