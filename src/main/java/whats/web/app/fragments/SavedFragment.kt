/*
 * Lists saved status files in a RecyclerView and opens MediaActivity with the chosen file's path
 * and name. The list is rebuilt in onResume on every return to the fragment, so files saved
 * meanwhile show up without a manual refresh. On API 30 and above it queries MediaStore for images
 * and then videos whose path contains the Status Saver folder under DCIM. On older versions it
 * lists the directory from FileConstants.getSavedStatusPath directly. Both routes produce
 * WhatStatusData entries of path, URI and display name for the adapter.
 */
package whats.web.app.fragments

import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import java.io.File
import whats.web.app.R
import whats.web.app.activity.MediaActivity
import whats.web.app.adapter.WhatStatusAdapter
import whats.web.app.databinding.FragmentSavedBinding
import whats.web.app.model.WhatStatusData
import whats.web.app.utils.FileConstants

class SavedFragment : Fragment(R.layout.fragment_saved) {

    private var _binding: FragmentSavedBinding? = null
    /**
     * Non-null view of the binding, valid only between onViewCreated and onDestroy; reading it
     * after onDestroy throws.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: WhatStatusAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentSavedBinding.bind(view)
        binding.savedStatusRecycler.setHasFixedSize(true)
        // The adapter's callback passes a path first and only that is used; the name sent to
        // MediaActivity is the path's last segment.
        adapter = WhatStatusAdapter(true) { imagePath, _ ->
            val intent = Intent(requireContext(),MediaActivity::class.java)
            intent.putExtra("path",imagePath)
            intent.putExtra("name",File(imagePath).name)
            startActivity(intent)
        }
        binding.savedStatusRecycler.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // VERSION_CODES.Q is API 29, so the MediaStore branch runs from API 30, where scoped
        // storage limits direct listing of shared folders.
        val statusDataList = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            getSavedStatusDataAboveQ()
        } else {
            getSavedStatuses()
        }
        // An empty result shows the message view, and any entries hide it.
        if (statusDataList.size < 1) {
            binding.tvSavedStatusMsg.visibility = View.VISIBLE
        } else {
            binding.tvSavedStatusMsg.visibility = View.GONE
        }
        adapter.populateStatuses(statusDataList)
    }

    private fun getSavedStatuses(): ArrayList<WhatStatusData> {
        val statusDataList = ArrayList<WhatStatusData>()
        val statusDirectory = FileConstants.getSavedStatusPath()
        // listFiles returns null when the directory is missing or unreadable, which leaves the
        // returned list empty.
        val savedStatuses = File(statusDirectory).listFiles()
        if (savedStatuses != null && savedStatuses.isNotEmpty()) {
            // File's natural order compares paths lexicographically, so for example IMG_2.jpg
            // sorts before VID_1.mp4.
            savedStatuses.sort()
        }
        savedStatuses?.let {
            for (file in it) {
                val path = file.absolutePath
                val fileUri: Uri = Uri.fromFile(file)
                val name = file.name
                val statusData = WhatStatusData(path, fileUri, name)
                statusDataList.add(statusData)
            }
        }
        return statusDataList
    }


    private fun getSavedStatusDataAboveQ(): ArrayList<WhatStatusData> {
        val statusDataList = ArrayList<WhatStatusData>()
        val imageUri: Uri = MediaStore.Images.Media.getContentUri("external")
        // The % on both sides makes LIKE match any DATA path that contains DCIM/Status Saver,
        // wherever that folder sits.
        val selectionArgs = arrayOf("%DCIM/Status Saver%")
        val projection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DISPLAY_NAME
        )
        // Rows come newest first by DATE_TAKEN, and the !! below throws if the resolver returns no
        // cursor.
        val cursor = requireContext().contentResolver.query(
            imageUri,
            projection,
            MediaStore.Images.Media.DATA + " like ? ",
            selectionArgs,
            MediaStore.Images.Media.DATE_TAKEN + " DESC"
        )

        val columnIndexData = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        val columnIndexId = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val columnIndexName = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
        while (cursor.moveToNext()) {
            val id = cursor.getLong(columnIndexId)
            val name = cursor.getString(columnIndexName)
            val path = cursor.getString(columnIndexData)
            // A content URI built from the row id can be opened under scoped storage, which the
            // raw DATA path may not allow.
            val contentUri = ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                id
            )
            val statusData = WhatStatusData(path, contentUri, name)
            statusDataList.add(statusData)
        }



        // Videos use the same query shape and are appended after all images. The combined list is
        // therefore images newest-first followed by videos newest-first, not one merged date
        // order.
        val videoUri: Uri = MediaStore.Video.Media.getContentUri("external")
        val videoSelectionArgs = arrayOf("%DCIM/Status Saver%")
        val projectionVideo = arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME
        )
        val videoCursor = requireContext().contentResolver.query(
            videoUri,
            projectionVideo,
            MediaStore.Video.Media.DATA + " like ? ",
            videoSelectionArgs,
            MediaStore.Video.Media.DATE_TAKEN + " DESC"
        )
        val columnIndexVideoId = videoCursor!!.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
        val columnIndexVideoName =
            videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
        val columnIndexVideoData = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
        while (videoCursor.moveToNext()) {
            val videoId: Long = videoCursor.getLong(columnIndexVideoId)
            val videoName = videoCursor.getString(columnIndexVideoName)
            val videoPath = videoCursor.getString(columnIndexVideoData)
            val videoContentUri: Uri = ContentUris.withAppendedId(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                videoId
            )
            val statusData = WhatStatusData(videoPath, videoContentUri, videoName)
            statusDataList.add(statusData)
        }

        // Both cursors are closed only once both loops have finished.
        cursor.close()
        videoCursor.close()
        return statusDataList
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding releases the view hierarchy, so binding must not be read after
        // this.
        _binding = null
    }

}
