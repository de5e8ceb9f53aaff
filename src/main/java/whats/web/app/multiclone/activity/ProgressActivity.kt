/*
 * Shows a progress screen with a banner ad for eight seconds, then an interstitial. Once that flow
 * ends, it kills the process whose id came in the intent, opens a clone slot through WebProcess
 * with the intent's name and position, and finishes. Analytics start and exit events bracket the
 * activity's life. onDestroy cancels the timer, so the timer never triggers the ad after the
 * activity is gone.
 */
package whats.web.app.multiclone.activity

import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.AnalyticsUtils.exitEvent
import whats.web.app.AnalyticsUtils.startEvent
import whats.web.app.AnalyticsUtils.Placeholders.PROGRESS_ACTIVITY_ACT
import whats.web.app.R
import whats.web.app.databinding.ActivityMultiCloneProgressBinding
import whats.web.app.multiclone.utils.WebProcess
import whats.web.app.utils.SharedPrefUtils

class ProgressActivity : AppCompatActivity() {
    lateinit var binding: ActivityMultiCloneProgressBinding
    /**
     * With 100 ms ticks over 8000 ms this climbs to about 80, the highest value the bar is given.
     */
    var ticks = 0
    private var isPurchased: Boolean = false
    private var timer: CountDownTimer? = null


    override fun onDestroy() {
        AnalyticsUtils.exitEvent(this, PROGRESS_ACTIVITY_ACT)
        timer?.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        AnalyticsUtils.startEvent(this, PROGRESS_ACTIVITY_ACT)
        binding = ActivityMultiCloneProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isPurchased = SharedPrefUtils(this).purchased
        showNativeAds()


        val name = intent.getStringExtra("NAME")
        // pos falls back to 0 when the extra is missing.
        val pos = intent.getIntExtra("pos", 0)
        timer = object : CountDownTimer(8000, 100) {
            // 8000 millis (8 seconds) and interval of 100 millis (0.1 seconds).

            override fun onTick(millisUntilFinished: Long) {
                // Sets the bar to ticks + 1 before ticks is increased, so bar and counter end
                // each tick equal.
                binding.progressBar.progress = ticks + 1 // incrementing progress bar

                ticks += 1;

            }

            override fun onFinish() {
                // Runs only while the activity lives, since onDestroy cancels the timer.
                showInterstitial(name, pos);
            }
        }.start()
    }
    private fun showNativeAds() {

        AdHelper.loadInlineAdaptiveBanner(
            this@ProgressActivity,
            binding.nativeAdContainer,
            binding.tvAdLoading,
            PROGRESS_ACTIVITY_ACT
        )
    }


    private fun goToNext(pos: Int, name: String) {

        // Reads the pid the caller stored under the web_process_id string key and kills that
        // process before the slot is opened.
        android.os.Process.killProcess(intent.getIntExtra(getString(R.string.web_process_id), 0))
        val webProcess = WebProcess()
        webProcess.openSlot(name, pos, this@ProgressActivity)

    }
    private fun showInterstitial(name: String?, position: Int) {

        AdHelper.showInterstitial(this, PROGRESS_ACTIVITY_ACT) {
            // The launching intent must carry the NAME extra, or this throws when the ad flow
            // calls back.
            goToNext(position, name!!)
            finish()
        }
    }

    companion object {
        private const val TAG = "ProgressActivity"
    }


}
