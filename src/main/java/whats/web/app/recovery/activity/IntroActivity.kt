/*
 * Runs a four-page intro slider and, once the needed access is in place, opens WhatsDeleteActivity
 * and finishes. SharedPrefUtils holds a "w_intro" flag marking the intro as done; when it is
 * already set, startup forwards at once. The arrow buttons move the ViewPager2 one page at a time,
 * and a layout-change listener on the pager shows or hides the arrows and the finish button for
 * the current page. The finish button checks permissions that depend on the SDK level and shows a
 * dialog when any are missing.
 */
package whats.web.app.recovery.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.databinding.ActivityIntroLayoutBinding
import whats.web.app.recovery.fragments.SliderFragment
import whats.web.app.utils.FileConstants
import whats.web.app.utils.SharedPrefUtils

class IntroActivity : AppCompatActivity() {
	override fun onDestroy() {
		super.onDestroy()
		AnalyticsUtils.exitEvent(this, AnalyticsUtils.Placeholders.WHATS_DELETE_INTRO_ACT)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		AnalyticsUtils.startEvent(this, AnalyticsUtils.Placeholders.WHATS_DELETE_INTRO_ACT)
		val binding = ActivityIntroLayoutBinding.inflate(layoutInflater)
		setContentView(binding.root)
		val viewPager = binding.sliderViewpager
		val context = this
		val pref = SharedPrefUtils(context)
		val adapter = IntroPager(this)
		viewPager.adapter = adapter
		// A returning user who already finished the intro skips the slider and goes straight on.
		if (pref.getBoolean("w_intro")) {
			pref.setBoolean("w_intro", true)
			startActivity(Intent(context, WhatsDeleteActivity::class.java))
			finish()

		}
		// Page 3 is the last of IntroPager's four pages, so there the next arrow gives way to the
		// finish button.
		if (viewPager.currentItem == 3) {
			binding.nextImg.visibility = View.INVISIBLE
			binding.finishBtn.visibility = View.VISIBLE
		} else {
			binding.nextImg.visibility = View.VISIBLE
			binding.finishBtn.visibility = View.INVISIBLE
		}
		// Page changes re-lay out the pager, so this listener refreshes the buttons' visibility
		// after each swipe or arrow tap.
		viewPager.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
			Log.d("de_intro", "onCreate: " + viewPager.currentItem)
			// On the first page there is nowhere to go back to, so the previous arrow is hidden.
			if (viewPager.currentItem < 1) {
				binding.prevImg.visibility = View.INVISIBLE
			} else {
				binding.prevImg.visibility = View.VISIBLE
			}
			if (viewPager.currentItem == 3) {
				binding.nextImg.visibility = View.INVISIBLE
				binding.finishBtn.visibility = View.VISIBLE
			} else {
				binding.nextImg.visibility = View.VISIBLE
				binding.finishBtn.visibility = View.INVISIBLE
			}
		}
		binding.prevImg.setOnClickListener {
			viewPager.currentItem = viewPager.currentItem - 1
		}
		binding.nextImg.setOnClickListener {
			viewPager.currentItem = viewPager.currentItem + 1
			// Swaps the buttons at once on reaching the last page, without waiting for the layout
			// listener.
			if (viewPager.currentItem == 3) {
				binding.nextImg.visibility = View.INVISIBLE
				binding.finishBtn.visibility = View.VISIBLE
			}
		}
		AdHelper.loadCollapsibleBanner(this, binding.bannerCollapse, AnalyticsUtils.Placeholders.WHATS_DELETE_INTRO_ACT)



		binding.finishBtn.setOnClickListener {
			// On API 33 and up, proceeding needs audio, image and video read access plus
			// notification listener access.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
				if (ContextCompat.checkSelfPermission(
						this, Manifest.permission.READ_MEDIA_AUDIO
					) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
						this, Manifest.permission.READ_MEDIA_IMAGES
					) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
						this, Manifest.permission.READ_MEDIA_VIDEO
					) == PackageManager.PERMISSION_GRANTED && FileConstants.isNotificationServiceEnabled(
						this
					)
				) {
					pref.setBoolean("w_intro", true)
					startActivity(Intent(context, WhatsDeleteActivity::class.java))
					finish()
				} else {
					showDialogMessage()
				}
			else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				pref.setBoolean("w_intro", true)
				startActivity(Intent(this, WhatsDeleteActivity::class.java))
				finish()
			} else {
				// Below API 31, both storage read and write permissions plus notification listener
				// access are needed.
				if (ContextCompat.checkSelfPermission(
						this, Manifest.permission.READ_EXTERNAL_STORAGE
					) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
						this, Manifest.permission.WRITE_EXTERNAL_STORAGE
					) == PackageManager.PERMISSION_GRANTED && FileConstants.isNotificationServiceEnabled(
						this
					)
				) {
					pref.setBoolean("w_intro", true)
					startActivity(Intent(context, WhatsDeleteActivity::class.java))
					finish()
				} else {
					showDialogMessage()
				}
			}
		}
	}

	/**
	 * The dialog only tells the user to grant access; it does not request any permission.
	 */
	private fun showDialogMessage() {
		val builder = AlertDialog.Builder(this)
		builder.setTitle("Permission Required!")
		builder.setMessage("Please Grant Permission... if you want to proceed!")
		builder.setPositiveButton("Okay") { dialog, which ->
			dialog.dismiss()
		}
		try {
			// If showing the dialog throws, the exception is printed and the screen stays as it
			// is.
			builder.create().show()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * Supplies a fixed four pages, each a SliderFragment built with its page index.
	 */
	class IntroPager(fm: FragmentActivity) : FragmentStateAdapter(fm) {
		override fun createFragment(position: Int): Fragment {
			return SliderFragment.newInstance(position)
		}

		override fun getItemCount(): Int {
			return 4
		}


	}
}
