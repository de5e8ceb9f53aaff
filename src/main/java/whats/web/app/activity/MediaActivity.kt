/*
 * Shows one local file, given by the "path" intent extra, as an image or a playing video, chosen
 * by its extension. onCreate logs a start analytics event and pads the root view for system bars.
 * It then fills the chosen view, sets the back button and loads a collapsible banner ad. System
 * back and delete go through a click on the back image, and so does video completion. That click
 * shows an interstitial and passes finish as its callback. onDestroy logs the matching exit event.
 */
package whats.web.app.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.MediaController
import android.widget.PopupMenu
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import java.io.File
import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.AnalyticsUtils.Placeholders.MEDIA_ACT
import whats.web.app.AnalyticsUtils.exitEvent
import whats.web.app.AnalyticsUtils.startEvent
import whats.web.app.R
import whats.web.app.databinding.ActivityMediaBinding
import whats.web.app.utils.FileConstants

class MediaActivity : AppCompatActivity() {

    val binding by lazy { ActivityMediaBinding.inflate(layoutInflater) }

    /**
     * Case-insensitive suffix match, so "IMG.JPG" counts as an image. Any other extension, such as
     * ".gif", ".webp" or none at all, is sent to playVideo by onCreate.
     */
    fun isImageFile(filename: String): Boolean {
        val extensions = setOf(".jpg", ".jpeg", ".png")
        return extensions.any { filename.endsWith(it, ignoreCase = true) }
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsUtils.exitEvent(this, MEDIA_ACT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsUtils.startEvent(this, MEDIA_ACT)

        enableEdgeToEdge()
        setContentView(binding.root)
        // After enableEdgeToEdge, the content would draw under the system bars, so the root is
        // padded by their insets and the insets are returned unconsumed. The !! throws if the
        // layout has no R.id.main view.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The "path" extra is required; if it is absent, !! throws and the activity crashes during
        // creation.
        val filePath = intent.getStringExtra("path")!!
        intent.getStringExtra("name")
        val file = File(filePath)
        // Exactly one of imgView and videoView is made visible, depending on this check.
        if (isImageFile(file.name)) showImage(file) else playVideo(file)
        binding.backImg.setOnClickListener { AdHelper.showInterstitial(this, MEDIA_ACT) { finish() } }
        binding.filename.text = file.name
        AdHelper.loadCollapsibleBanner(this, binding.nativeLayout, binding.loadingadhere, "bottom", MEDIA_ACT)

        moreOption(file)
    }

    private fun moreOption(file: File) {
        binding.menuOption.setOnClickListener { v ->
            // Create a PopupMenu
            val popupMenu = PopupMenu(this, v)
            popupMenu.menuInflater.inflate(R.menu.view_option, popupMenu.menu)

            popupMenu.setOnMenuItemClickListener { item: MenuItem ->
                // Handle menu item clicks here
                when (item.itemId) {
                    R.id.action_openwith -> {
                        // Handle open with action
                        FileConstants.openFile(this, file)
                        true
                    }

                    R.id.action_share -> {
                        FileConstants.shareFile(this, file)
                        true
                    }

                    R.id.action_delete -> {
                        FileConstants.delete(this, file)
                        // After deleting, this reuses the back button's handler, so the screen
                        // closes through the same interstitial-then-finish path.
                        binding.backImg.performClick()
                        true
                    }

                    else -> false
                }
            }

            // Show the popup menu
            popupMenu.show()
        }
    }

    private fun playVideo(file: File) {
        binding.videoView.visibility = View.VISIBLE
        binding.imgView.visibility = View.GONE

        // The video URI comes from FileProvider rather than the raw file path.
        binding.videoView.setVideoURI(FileConstants.getFileUriFromFileProvider(this, file))
        val mediaController = MediaController(this)
        mediaController.setAnchorView(binding.videoView)
        binding.videoView.setMediaController(mediaController)
        // Playback starts by itself once prepared. When it completes, the interstitial is shown
        // with finish as its callback.
        binding.videoView.setOnPreparedListener { player ->
            player.start() // Start playing the video
        }
        binding.videoView.setOnCompletionListener {
            AdHelper.showInterstitial(
                this@MediaActivity,
                MEDIA_ACT
            ) { finish() }
        }
    }

    /**
     * super is not called, so system back does not finish directly. It follows the back button's
     * interstitial path instead.
     */
    override fun onBackPressed() {
        binding.backImg.performClick()
    }

    private fun showImage(file: File) {
        binding.videoView.visibility = View.GONE
        binding.imgView.visibility = View.VISIBLE
        // Glide is bound to imgView, so the load is tied to that view's lifecycle.
        Glide.with(binding.imgView)
            .load(file)
            .into(binding.imgView)
    }
}
