/*
 * Shows downloaded files under three tabs: images, videos and other files. onCreate loads the full
 * download list once through FileConstants.getDownloadFiles in lifecycleScope. showDownloads then
 * picks a layout, builds a fresh adapter for the chosen type and fills it with that type's share
 * of downloadList on the main thread. selectedType remembers the last tab shown, so the initial
 * load renders whichever type is current. Analytics start and exit events bracket the activity's
 * lifetime.
 */
package whats.web.app.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import whats.web.app.AnalyticsUtils
import whats.web.app.adapter.DownloadsAdapter
import whats.web.app.databinding.ActivityDownloadsBinding
import whats.web.app.model.WhatStatusData
import whats.web.app.utils.FileConstants

class DownloadsActivity : AppCompatActivity() {
    val binding by lazy { ActivityDownloadsBinding.inflate(layoutInflater) }
    var downloadAdapter: DownloadsAdapter? = null
    /**
     * Replaced wholesale by loadFile and read by every filter, so a filter run before loading
     * finishes gets an empty list.
     */
    var downloadList: ArrayList<WhatStatusData> = ArrayList()
    /**
     * Starts at IMAGE, matching tab position 0; showDownloads overwrites it on each tab switch.
     */
    var selectedType: DownloadsType = DownloadsType.IMAGE
    var TAG = "de_d"

    /**
     * The exit event is sent before super.onDestroy, while the activity is still a usable context.
     */
    override fun onDestroy() {
        AnalyticsUtils.exitEvent(
            this,
            AnalyticsUtils.Placeholders.DOWNLOAD_ACTIVITY
        )
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsUtils.startEvent(
            this,
            AnalyticsUtils.Placeholders.DOWNLOAD_ACTIVITY
        )
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Positions 0, 1 and 2 map to IMAGE, VIDEO and FILES; any other position leaves
                // the list unchanged.
                when (tab!!.position) {
                    0 -> showDownloads(DownloadsType.IMAGE)
                    1 -> showDownloads(DownloadsType.VIDEO)
                    2 -> showDownloads(DownloadsType.FILES)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Runs once per onCreate, so a recreated activity reloads the whole list.
        loadFile()
    }

    private fun loadFile() {
        binding.downloadsPb.visibility = View.VISIBLE
        lifecycleScope.launch {
            downloadList = FileConstants.getDownloadFiles()
            Log.d(TAG, "loadFile: " + downloadList.size)
            // This run is Kotlin's standard scope function, not a dispatcher switch, so the block
            // executes directly in this coroutine.
            Dispatchers.Main.run {
                showDownloads(selectedType)
                binding.downloadsPb.visibility = View.INVISIBLE
                binding.linearItemNotfound.visibility = View.GONE
            }
        }
    }

    /**
     * Sorts by case-insensitive filename suffix, so "Clip.MP4" counts as VIDEO. FILES is the exact
     * complement of the six media extensions, so each entry lands in exactly one type. For
     * example, "photo.jpg.txt" goes to FILES. Each result is a new ArrayList, separate from
     * downloadList.
     */
    suspend fun getFilterDownloadList(type: DownloadsType): ArrayList<WhatStatusData> {
        when (type) {
            DownloadsType.IMAGE -> return ArrayList(
                downloadList.filter {
                    it.filename.endsWith(".jpg", true) || it.filename.endsWith(".png", true) || it.filename.endsWith(
                        ".jpeg",
                        true
                    )
                }
            )

            DownloadsType.VIDEO -> return ArrayList(
                downloadList.filter {
                    it.filename.endsWith(".mp4", true) || it.filename.endsWith(".avi", true) || it.filename.endsWith(
                        ".mkv",
                        true
                    )
                }
            )

            DownloadsType.FILES -> return ArrayList(
                downloadList.filter {
                    !(it.filename.endsWith(".jpg", true) || it.filename.endsWith(".png", true) || it.filename.endsWith(".jpeg", true) ||
                            it.filename.endsWith(".mp4", true) || it.filename.endsWith(".avi", true) || it.filename.endsWith(".mkv", true))
                }
            )
        }
    }

    private fun showDownloads(type: DownloadsType) {
        selectedType = type
        Log.d(TAG, "showDownloads: " + type)

        // FILES shows as a single vertical column, while images and videos use a two-column grid.
        if (type == DownloadsType.FILES) binding.recyclerViewDownloads.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        else binding.recyclerViewDownloads.layoutManager = GridLayoutManager(this, 2)


        // A new adapter is built on every switch. The second callback opens MediaActivity with the
        // tapped item's "path" and "name" extras.
        downloadAdapter = DownloadsAdapter(type, {
        }, {
            val intent = Intent(this, MediaActivity::class.java)
            intent.putExtra(
                "path",
                it.path
            )
            intent.putExtra(
                "name",
                it.filename
            )
            startActivity(intent)
        })
        binding.recyclerViewDownloads.adapter = downloadAdapter


        val adapter = downloadAdapter
        lifecycleScope.launch {
            val filteredList = getFilterDownloadList(type)
            withContext(Dispatchers.Main) {
                // An empty result shows the not-found view and leaves the new adapter without
                // items.
                if (filteredList.size > 0) {
                    binding.linearItemNotfound.visibility = View.INVISIBLE
                    // This tab's adapter and type, even after a quick switch to another tab.
                    adapter?.populateStatuses(filteredList, type)
                } else binding.linearItemNotfound.visibility = View.VISIBLE
            }
        }
    }

    /**
     * FILES is the catch-all for any name outside the image and video extensions.
     */
    enum class DownloadsType {
        IMAGE, VIDEO, FILES

    }
}
