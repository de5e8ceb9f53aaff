/*
 * Shows the stored deleted messages for one contact, named by the "name" intent extra, as a
 * scrolling list. onCreate inflates the layout and sets up the RecyclerView through initViews. It
 * then reads two comma-joined strings, messages and times, from the Room DAO on a background
 * thread and splits them for DeletedMessagesAdapter. Attaching the adapter, scrolling to the end
 * and adding the layout listener are posted back to the UI thread, so initViews must have run
 * first.
 */
package whats.web.app.recovery.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors
import whats.web.app.AnalyticsUtils
import whats.web.app.databinding.ActivityRecoverChatDetailLayoutBinding
import whats.web.app.db.WAppDB
import whats.web.app.recovery.adapter.DeletedMessagesAdapter
import whats.web.app.utils.SharedPrefUtils

class DetailedChatActivity : AppCompatActivity() {
	private var recyclerView: RecyclerView? = null
	var messageList: List<String>? = null
	var messageAdapter: DeletedMessagesAdapter? = null
	var name: String? = ""
	var messages: String? = ""
	lateinit var binding: ActivityRecoverChatDetailLayoutBinding
	var isPurchased = false
	/**
	 * A single thread runs the database reads in submission order, off the main thread; onDestroy
	 * shuts it down so it takes no new tasks.
	 */
	var executor = Executors.newSingleThreadExecutor()

	override fun onDestroy() {
		AnalyticsUtils.exitEvent(
			context = this,
			placeholders = AnalyticsUtils.Placeholders.WHATS_DELETE_CHAT_DETAIL_ACT
		)
		executor.shutdown()
		super.onDestroy()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		AnalyticsUtils.startEvent(
			context = this,
			placeholders = AnalyticsUtils.Placeholders.WHATS_DELETE_CHAT_DETAIL_ACT
		)
		val context = this
		binding = ActivityRecoverChatDetailLayoutBinding.inflate(LayoutInflater.from(context))
		setContentView(binding.root)
		val sharedPref = SharedPrefUtils(context)
		isPurchased = sharedPref.purchased
		initViews()
		showBannerAd()
		if (intent != null) {
			name = intent.getStringExtra("name")

		}
		// The title is the contact name, or null when the extra is missing.
		supportActionBar!!.title = name
		supportActionBar!!.setDisplayHomeAsUpEnabled(true)
		try {
			//THIS METHOD IS IMPLEMENTED TO GET ALL THE DELETED MESSAGES OF THE USER FROM ROOM DATABASE.
			val roomDB = WAppDB.getInstance(context)
			executor.execute {
				messages = roomDB.mainDao()
					.getAllMessages(name)
				Log.d(TAG, "onCreate: $messages")
				// A missing history becomes a one-item placeholder list, so the split below always
				// has a string to work on.
				if (messages == null) {
					messages = "No Chat History found, ):"
				}
				val messageArray =
					messages!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
				messageList = ArrayList(listOf(*messageArray))

				val timeString = roomDB.mainDao().getAllTime(name)
				val timeArray =
					timeString.orEmpty().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
				messageAdapter = DeletedMessagesAdapter(messageList, timeArray)
				// The list is shown on the main thread, which alone may touch the views.
				runOnUiThread {
					recyclerView!!.adapter = messageAdapter
					// Jumps straight to the newest message, which is the last entry.
					recyclerView!!.scrollToPosition(messageList!!.size - 1)
					setListeners(messageList!!)
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}


	}

	private fun setListeners(messageList: List<String>) {
		// When the layout's bottom edge moves up, for example when the view gets shorter, this
		// scrolls back to the last message after 100 ms. An empty list targets position 0.
		recyclerView!!.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
			if (bottom < oldBottom) {
				if (messageList.size == 0) {
					recyclerView!!.postDelayed({
						recyclerView!!.smoothScrollToPosition(
							messageList.size
						)
					}, 100)
				} else {
					recyclerView!!.postDelayed({
						recyclerView!!.smoothScrollToPosition(
							messageList.size - 1
						)
					}, 100)
				}
			}
		}

	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// The toolbar's up arrow behaves exactly like the back button.
		return if (item.itemId == android.R.id.home) {
			onBackPressed()
			true
		} else {
			super.onOptionsItemSelected(item)
		}
	}

	private fun initViews() {
		recyclerView = binding.detailedChatRecycler
		// The list's size does not depend on its adapter contents, so item changes skip a full
		// re-measure.
		recyclerView!!.setHasFixedSize(true)
		recyclerView!!.layoutManager = LinearLayoutManager(this)
	}

	private fun showBannerAd() {
	
	}

	companion object {
		private const val TAG = "ab_chat_detail"
	}
}
