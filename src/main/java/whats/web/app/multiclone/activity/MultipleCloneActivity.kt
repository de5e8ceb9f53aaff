/*
 * Shows the user's saved profiles in a four-column grid and lets them add a new named profile or
 * open an existing one in its web slot. Profiles come from TabViewModel as LiveData, which refills
 * the adapter and records the list size on every change. Both actions are gated: a purchase or a
 * live reward session lets them through at once, and otherwise a bottom sheet offers a rewarded
 * ad, which stores a new session expiry, or the subscription screen. The first launch also inserts
 * a "Free Account" profile, guarded by a stored flag. The in-app review helpers depend on order:
 * getReviewInfo must complete before startReviewFlow can launch anything.
 */
package whats.web.app.multiclone.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import dev.alam.google.admoblibs.banner.FbNativeBanner
import dev.alam.google.admoblibs.nativead.RewardedAds

import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.AnalyticsUtils.Placeholders.MULTI_CLONE_ACT
import whats.web.app.R
import whats.web.app.TabViewModelFactoryProvider
import whats.web.app.activity.SubscriptionActivity
import whats.web.app.databinding.ActivityMutliHomeBinding
import whats.web.app.multiclone.adapter.MultiCloneAdapter
import whats.web.app.multiclone.database.TabViewModel
import whats.web.app.multiclone.listener.IBtnAddAppListener
import whats.web.app.multiclone.listener.ItemCloneListener
import whats.web.app.multiclone.model.MultiCloneModel
import whats.web.app.multiclone.utils.WebProcess
import whats.web.app.utils.DialogUtils
import whats.web.app.utils.SharedPrefUtils

/**
 * The activity is itself the add-button and item-click listener, and it hands itself to the
 * adapter so grid clicks come back to onAddAppListener and onItemClickToClone.
 */
class MultipleCloneActivity : AppCompatActivity(), IBtnAddAppListener,
    ItemCloneListener {

    lateinit var binding: ActivityMutliHomeBinding
    var reviewManager: ReviewManager? = null
    var reviewInfo: ReviewInfo? = null
    /**
     * Set from the launching intent's "isCloneCreated" extra, and read only by requestReview.
     */
    var isCloneCreated = false
    private var adapter: MultiCloneAdapter? = null
    /**
     * Read once in onCreate, so both click handlers use that value for the life of this activity.
     */
    private var isPurchased = false
    private var titleNewEditText: EditText? = null
    private var multiCloneRecycler: RecyclerView? = null
    /**
     * Kept equal to the latest observed tab count, and used by addToSharedPref as the position a
     * newly added profile takes.
     */
    private var totalListSize = 0
    val tabViewModel: TabViewModel by viewModels {
        TabViewModelFactoryProvider(application)
    }
    val sharedPrefUtils by lazy {
        SharedPrefUtils.getInstance(this)
    }

    companion object {
        private const val TAG = "MultipleCloneActivity"
    }

    override fun onDestroy() {
        AnalyticsUtils.exitEvent(this, MULTI_CLONE_ACT)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.startEvent(this, MULTI_CLONE_ACT)
        binding = ActivityMutliHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isPurchased = SharedPrefUtils(this).purchased
        try {
            FbNativeBanner.getInstance().showFbNativeBanner(
                this,
                getString(R.string.fb_native_banner),
                binding.topPlaceholder
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // initViews must run before the recycler is dereferenced below, or the non-null assertion
        // would throw.
        initViews()
        showAdsMethod()
        isCloneCreated = intent.getBooleanExtra("isCloneCreated", false)
        // The adapter is created before the observer is registered, so the callback's adapter!!
        // always finds it.
        adapter = MultiCloneAdapter(this, this, this)
        multiCloneRecycler!!.adapter = adapter
        // Every emission replaces the adapter's data with a mutable copy of the full list.
        tabViewModel.getAllTabs().observe(this
        ){ tabs ->
            adapter!!.setTabs(tabs.toMutableList())
            totalListSize = tabs.size

        }
        val multiCloneModel = MultiCloneModel("Free Account", true)
        val sharedPreferences = SharedPrefUtils(this)
        // The seed profile is inserted only while "is_first" has not been stored as true, and the
        // flag is written straight after, so later launches skip it.
        if (!sharedPreferences.getBoolean("is_first")) {
            tabViewModel.insert(multiCloneModel)
            sharedPreferences.setBoolean("is_first", true)
        }
    }

    /**
     * Asks Play for review info asynchronously; reviewInfo is filled only when the task succeeds,
     * and stays null after a failure.
     */
    private fun getReviewInfo() {
        reviewManager = ReviewManagerFactory.create(applicationContext)
        val requestReviewFlow = reviewManager!!.requestReviewFlow()
        requestReviewFlow.addOnCompleteListener { task: Task<ReviewInfo?> ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                reviewInfo = task.result
            } else {
                Toast.makeText(
                    applicationContext,
                    "In App ReviewFlow failed to start",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Launches the review only when reviewInfo has been fetched; calling it earlier just shows the
     * failure toast.
     */
    fun startReviewFlow() {
        if (reviewInfo != null) {
            val flow = reviewManager!!.launchReviewFlow(this, reviewInfo!!)
            flow.addOnCompleteListener {
                Toast.makeText(
                    applicationContext,
                    "In App Rating complete",
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            Toast.makeText(
                applicationContext,
                "In App Rating failed",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Waits 1000 ms on the main looper, and only when the activity was opened with a clone just
     * created.
     */
    private fun requestReview() {
        if (isCloneCreated) {
            Handler(Looper.getMainLooper()).postDelayed({ startReviewFlow() }, 1000L)
        }
    }

    private fun initViews() {
        multiCloneRecycler = binding.recyclerMultiClone
        multiCloneRecycler!!.setHasFixedSize(true)
        multiCloneRecycler!!.layoutManager = GridLayoutManager(this, 4)
    }

    override fun onAddAppListener(view: View?, model: MultiCloneModel, position: Int) {
        // Captured by the ad callbacks; it stays 0 unless onRewarded runs before onDismiss.
        var rewardedTimeInMillis = 0L
        if (isPurchased || sharedPrefUtils.isSessionLive) {
            openDialogForNewTab(position)
            return
        }
        // The first callback loads a rewarded ad, and the second opens the subscription screen
        // with "SILVER_PACKAGE" passed as the selected package.
        val bottomSheetDialog = BottomSheetDialog(this,
            {
                RewardedAds(this).loadAdRewarded(object : RewardedAds.OnRewardedListener {
                    override fun onRewarded() {
                        rewardedTimeInMillis = grantRewardTime()

                    }
                    override fun onFailedToLoad() {
                        Toast.makeText(this@MultipleCloneActivity, "Not loaded yet! Try again", Toast.LENGTH_SHORT).show()
                    }
                    override fun onDismiss() {
                        // Opens the name dialog whether or not a reward was earned, since it runs
                        // on every dismiss with whatever rewardedTimeInMillis holds, 0 included.
                        DialogUtils.showDialogForTimeEarned(this@MultipleCloneActivity,rewardedTimeInMillis){ openDialogForNewTab(position) }
                    }
                })
            },
            {
                startActivity(Intent(this,SubscriptionActivity::class.java).putExtra("PACKAGE_SELECTED","SILVER_PACKAGE"))
            })
        bottomSheetDialog.show(supportFragmentManager,"bottomsheet")
    }

    /**
     * Replaces any remaining session with an expiry of now plus a random reward, so leftover time
     * is not added on; for example, a 300000 ms reward granted at time T stores T + 300000.
     */
    fun grantRewardTime(): Long{
        val timeInMS = DialogUtils.getRandomRewardTimeInMS()
        sharedPrefUtils.sessionTime = System.currentTimeMillis() + timeInMS
        return timeInMS
    }
    fun openDialogForNewTab(position: Int) {
        val alertDialog = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.add_clone_dialog, null)
        // The field is overwritten on each call, so the Add button always reads the text box of
        // the newest dialog.
        titleNewEditText = dialogView.findViewById(R.id.add_title_edittext_dialog_id)
        if (titleNewEditText != null) {
            titleNewEditText!!.requestFocus()
        }
        alertDialog.setView(dialogView)
        alertDialog.setTitle("Add New Profile")
        alertDialog.setPositiveButton("Add") { dialog, which ->
            if (titleNewEditText!!.text.toString().trim { it <= ' ' }.length != 0) {
                var title = titleNewEditText!!.text.toString()
                // Strips leading and trailing characters at or below space, so control characters
                // go as well as blanks; an all-blank name already failed the empty check above.
                title = title.trim { it <= ' ' }
                // Names of 16 or more characters are cut to their first 15, so a 17-character name
                // keeps characters 0 to 14 and a 15-character name is left unchanged.
                if (title.length >= 16) {
                    title = title.substring(0, 15)
                }
                // The position passed on is the clicked add button's position, not the new row's
                // index.
                startActivity(Intent(this, ProgressActivity::class.java)
                    .putExtra("NAME", title)
                    .putExtra("pos", position))
                tabViewModel.insert(MultiCloneModel(title, true))
            } else {
                Toast.makeText(this, getString(R.string.field_cant_be_empty), Toast.LENGTH_SHORT)
                    .show()
            }
        }
        alertDialog.setNegativeButton("Cancel") { dialog, which -> }
        val dialog = alertDialog.create()
        // Touching outside does not dismiss the dialog; only the buttons or Back close it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Records the opened profile's name, id and grid position, with the total count stored as a
     * string, in the shared preferences file named by whats_key_current_opened_tab.
     */
    private fun updateSharedPreferences(
        tab: MultiCloneModel,
        totalTabs: Int,
        position: Int
    ) {
        val sharedPreferences = getSharedPreferences(
            getString(R.string.whats_key_current_opened_tab),
            MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putString(
            getString(R.string.whats_key_current_title_tab),
            tab.appName
        )
        editor.putLong(
            getString(R.string.whats_key_current_user_id),
            tab.id
        )
        editor.putInt(getString(R.string.whats_key_current_user_position), position)
        editor.putString(getString(R.string.whats_key_total_tab_count), totalTabs.toString())
        editor.apply()
    }

    /**
     * Like updateSharedPreferences, but the position is totalListSize, which is the next free
     * index (three existing rows give position 3), and the new-user flag is set to true.
     */
    private fun addToSharedPref(title: String, tab: MultiCloneModel, totalTabs: Int) {
        val sharedPreferences = getSharedPreferences(
            getString(R.string.whats_key_current_opened_tab),
            MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putInt(getString(R.string.whats_key_current_user_position), totalListSize)
        editor.putString(getString(R.string.whats_key_current_title_tab), title)
        editor.putLong(getString(R.string.whats_key_current_user_id), tab.id)
        editor.putString(getString(R.string.whats_key_total_tab_count), totalTabs.toString())
        editor.putBoolean(getString(R.string.what_key_new_user), true)
        editor.apply()
    }

    /**
     * Returns 0 until the adapter has been created in onCreate.
     */
    private fun recyclerCount(): Int {
        return if (adapter != null) adapter!!.itemCount else 0
    }

    /**
     * Kills the process whose id came in the launching intent under web_process_id, with 0 when
     * the extra is absent, before asking WebProcess to open the slot for this name and position.
     */
    fun goToNext(position: Int, appName: String) {
        android.os.Process.killProcess(
            intent.getIntExtra(
                getString(R.string.web_process_id),
                0
            )
        )
        WebProcess().openSlot(appName, position, this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun showAdsMethod() {
        // The collapsible banner goes into the same placeholder that onCreate gave the native
        // banner.
        AdHelper.loadCollapsibleBanner(this,binding.topPlaceholder, MULTI_CLONE_ACT)
    }


    /**
     * Uses the same gating as onAddAppListener, but on success it opens the profile's slot.
     * appName!! throws if the adapter passes null, and this subscription intent carries no package
     * extra.
     */
    override fun onItemClickToClone(view: View?, position: Int, appName: String?) {
        var rewardedTimeInMillis = 0L
        if (isPurchased || sharedPrefUtils.isSessionLive) {
            goToNext(position, appName!!)
        }else {
            val bottomSheetDialog = BottomSheetDialog(this,
                {
                    RewardedAds(this).loadAdRewarded(object : RewardedAds.OnRewardedListener {
                        override fun onRewarded() {
                            // The session ends at the current time plus the random reward, for
                            // example now + 600000 ms for a 10-minute reward.
                            rewardedTimeInMillis = grantRewardTime()
                        }
                        override fun onFailedToLoad() {
                            Toast.makeText(this@MultipleCloneActivity, "Not loaded yet! Try again", Toast.LENGTH_SHORT).show()
                        }
                        override fun onDismiss() {
                            DialogUtils.showDialogForTimeEarned(this@MultipleCloneActivity, rewardedTimeInMillis){ goToNext(position, appName!!) }
                        }
                    })
                },
                {
                    startActivity(Intent(this,SubscriptionActivity::class.java))
                })
            bottomSheetDialog.show(supportFragmentManager,"bottomsheet")
        }
    }
}
