/*
 * Shows one of two variants of a single screen, chosen by the "is_exit" intent extra: an exit
 * confirmation or a rate-us prompt. onCreate wires the shortcut tiles and buttons, starts a
 * countdown that locks the Exit button, loads a native ad, and then picks the variant. In rating
 * mode, rating() replaces the use-app button's listener with a submit action. Shortcut tiles go
 * through startActivityAfterAds, which opens the target only after an interstitial finishes or
 * fails. Analytics start and exit events bracket the activity's lifetime.
 */
package whats.web.app.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import dev.alam.google.admoblibs.Interstitial.GInterstitialAd
import dev.alam.google.admoblibs.banner.GAdlistener
import dev.alam.google.admoblibs.nativead.GNativeAd
import whats.web.app.AnalyticsUtils
import whats.web.app.R
import whats.web.app.databinding.ActivityExitRatingBinding
import whats.web.app.recovery.activity.IntroActivity
import whats.web.app.utils.Feedback.goToEmailIntent
import whats.web.app.utils.Feedback.goToPlayStoreIntent
import whats.web.app.utils.SharedPrefUtils

class ExitRatingActivity : AppCompatActivity() {

    lateinit var binding: ActivityExitRatingBinding
    /**
     * Set from the "is_exit" extra in onCreate, defaulting to true when the extra is absent, so a
     * plain launch shows the exit variant.
     */
    var fromExit = true;

    override fun onDestroy() {
        // Pairs with startEvent in onCreate so analytics records both ends of the screen's
        // lifetime.
        AnalyticsUtils.exitEvent(this, AnalyticsUtils.Placeholders.EXIT_ACTIVITY)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.startEvent(this, AnalyticsUtils.Placeholders.EXIT_ACTIVITY)
        binding = ActivityExitRatingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.fileCleanerDirectChat.setOnClickListener {
            startActivityAfterAds(this@ExitRatingActivity, IntroActivity::class.java)
        }
        timerCountdown()
        binding.constStories.setOnClickListener {
            startActivityAfterAds(Intent(this, StatusSaverActivity::class.java))
        }
        binding.homeMenuScanner.setOnClickListener {
            startActivityAfterAds(this, QrScannerActivity::class.java)
        }
        binding.exitAppTv.setOnClickListener {
            finishAndRemoveTask()
        }
        // In rating mode, rating() later overwrites this listener, so it only stays active in the
        // exit variant.
        binding.useAppTv.setOnClickListener {
            val intent = Intent(this@ExitRatingActivity, SecondMainActivity::class.java)
            intent.putExtra("is_exit", true)
            startActivity(intent)
            finish()

        }
        fromExit = intent.getBooleanExtra("is_exit", true)
        loadNative()
        // supportActionBar is force-unwrapped in both branches, so the activity's theme must
        // supply an action bar or this throws.
        if (fromExit.not()) {
            binding.subtitleTxt.text = getString(R.string.we_love_to_hear_feedback_sub)
            binding.titleTxt.text = getString(R.string.we_love_to_hear_feedback)
            binding.layutInclude.root.visibility = View.VISIBLE
            getSupportActionBar()!!.setTitle("Like to rate us")
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            rating()
        } else {
            binding.subtitleTxt.text = getString(R.string.leaving_app_will_)
            binding.titleTxt.text = getString(R.string.are_you_sure_to_exit)
            binding.linearLayoutExit.visibility = VISIBLE
            binding.layutInclude.root.visibility = View.GONE
            getSupportActionBar()!!.setTitle("Leaving from app?")

        }


    }

    // Keeps the exit button disabled for three seconds, showing the remaining time
    private fun timerCountdown() {
        binding.exitAppTv.isEnabled = false
        binding.exitAppTv.alpha = 0.5f
        binding.exitAppTv.visibility = VISIBLE

        object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so a tick at 2999 ms left shows 2, not 3.
                binding.exitAppTv.text = "${getString(R.string.wait)}(" + millisUntilFinished / 1000 + ")"

            }

            override fun onFinish() {
                binding.exitAppTv.isEnabled = true
                binding.exitAppTv.text = getString(R.string.exit)
                binding.exitAppTv.alpha = 1f
            }
        }.start()
    }

    fun rating() {
        // Shared by both listeners below. It stays 0 until the bar reports a change, and the
        // submit check treats 0 as "not rated".
        var intRating = 0
        val ratingBar: RatingBar = binding.layutInclude.ratingBarId
        // Animates from the bar's current value up to a full 5 stars over one second.
        val ratingAnimation =
            ObjectAnimator.ofFloat(ratingBar, "rating", ratingBar.rating, 5f)
        ratingAnimation.duration = 1000;
        ratingAnimation.start()
        ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            intRating = rating.toInt()
        }
        binding.useAppTv.visibility = VISIBLE
        binding.useAppTv.text = "Submit"
        // Replaces the listener set in onCreate, turning the button into the submit action for
        // this variant.
        binding.useAppTv.setOnClickListener {
            // rating.toInt() truncates: 4.5 becomes 4 and goes to the store, 3.0 goes to email,
            // and 0.5 becomes 0 and shows the toast.
            if (intRating != 0) {
                val sharedPrefUtils = SharedPrefUtils.getInstance(this@ExitRatingActivity)
                // Set before either destination is opened, whichever one is chosen.
                sharedPrefUtils.isRatingGiven = true
                if (intRating > 3) {
                    goToPlayStoreIntent(this)
                } else {
                    goToEmailIntent(this)
                }
            } else {
                Toast.makeText(
                    this@ExitRatingActivity, R.string.please_rate_first, Toast.LENGTH_SHORT
                ).show()
            }

        }
    }

    private fun loadNative() {
        val tvAdLoading: TextView = binding.tvAdLoading
        val nativeAdLayout: FrameLayout = binding.nativeAdLayout
        val nativeAd = GNativeAd(
            this@ExitRatingActivity,
            nativeAdLayout
        )
        // Loading hides only the placeholder text. Errors and failures to show collapse the whole
        // ad frame so no empty box remains.
        nativeAd.showNativeAd(object : GAdlistener() {
            override fun onAdLoaded() {
                tvAdLoading.visibility = View.GONE
            }

            override fun onError(err: String) {
                nativeAdLayout.visibility = View.GONE
            }

            override fun onDismiss() {}

            override fun onFailedToShow() {
                nativeAdLayout.visibility = View.GONE
            }

            override fun onShow() {}
        })
    }

    /**
     * Back behaves like the use-app button and sends the user to SecondMainActivity with is_exit
     * set.
     */
    override fun onBackPressed() {
        val intent = Intent(this@ExitRatingActivity, SecondMainActivity::class.java)
        intent.putExtra("is_exit", true)
        startActivity(intent)
        finish()

        super.onBackPressed()
    }

    private fun openActivity(from: Context, to: Class<*>) {
        // The from argument only serves as the Intent's context. The launch itself always goes
        // through this activity.
        this@ExitRatingActivity.startActivity(Intent(from, to))
    }

    private fun startActivityAfterAds(from: Context, to: Class<*>) {
        // The target opens only from onError, onDismiss or onFailedToShow, so it appears after the
        // interstitial is closed or could not run. onShow and onAdLoaded do nothing.
        GInterstitialAd.getInstance(this@ExitRatingActivity).showAd(object : GAdlistener() {
            override fun onError(err: String) {
                openActivity(from, to)
            }

            override fun onDismiss() {
                openActivity(from, to)

            }

            override fun onFailedToShow() {
                openActivity(from, to)

            }

            override fun onAdLoaded() {}

            override fun onShow() {}

        })
    }

    /**
     * Same interstitial-gated flow for a prebuilt Intent, used by the stories tile.
     */
    private fun startActivityAfterAds(intent: Intent) {
        GInterstitialAd.getInstance(this@ExitRatingActivity).showAd(object : GAdlistener() {
            override fun onError(err: String) {
                startActivity(intent)
            }

            override fun onDismiss() {
                startActivity(intent)

            }

            override fun onFailedToShow() {
                startActivity(intent)

            }

            override fun onAdLoaded() {}

            override fun onShow() {}

        })
    }
}
