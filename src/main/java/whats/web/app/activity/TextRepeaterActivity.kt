/*
 * Lets the user type text, pick a repeat count and join the copies with optional spaces and line
 * breaks, then opens RepeatedTextActivity with the result. The count lives in the edit field. The
 * minus and plus buttons and the seek bar all write to that field, and the repeat step reads it
 * back. Pressing Repeat first runs the interstitial step, then onRepeatClick. That method builds
 * the string on an IO coroutine, stores it in the companion's builtText and starts the next
 * screen. Back and up navigation both end the screen through the same interstitial step.
 */
package whats.web.app.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import android.widget.Toast
import dev.alam.google.admoblibs.Interstitial.GInterstitialAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.R
import whats.web.app.databinding.ActivityTextRepeaterBinding

class TextRepeaterActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key under which a string can be handed to RepeatedTextActivity.
         */
        val REPEATED_TEXT = "REPEATED_TEXT"

        /**
         * The built string for RepeatedTextActivity, kept in the process: a large repeat count
         * makes it too long for an intent extra.
         */
        var builtText: String? = null
    }

    private lateinit var binding: ActivityTextRepeaterBinding

    /**
     * The exit event is logged before super.onDestroy and pairs with the startEvent call in
     * onCreate.
     */
    override fun onDestroy() {
        AnalyticsUtils.exitEvent(context = this, placeholders = AnalyticsUtils.Placeholders.TEXT_REPEATER_ACTIVITY)
        super.onDestroy()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTextRepeaterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AnalyticsUtils.startEvent(
            context = this,
            placeholders = AnalyticsUtils.Placeholders.TEXT_REPEATER_ACTIVITY
        )

        // Load an interstitial
        GInterstitialAd.getInstance(this).preloadAd()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Text Repeater"
        showAd()
        // Both button listeners share counter, but each reloads it from the field before changing
        // it, so the field text is the real source; an empty field becomes 1.
        var counter = 0
        binding.imgDec.setOnClickListener {
            if (binding.edtLimitValue.text == null || binding.edtLimitValue.text.toString().isEmpty()) {
                counter = 1
                binding.edtLimitValue.setText(counter.toString())
            } else {
                counter = binding.edtLimitValue.text.toString().toInt()
                // Decrement stops at 1: "3" becomes "2", while "1" stays "1".
                if (counter > 1) {
                    counter--
                    binding.edtLimitValue.setText(counter.toString())
                }
            }
        }
        binding.imgInc.setOnClickListener {
            if (binding.edtLimitValue.text == null || binding.edtLimitValue.text.toString().isEmpty()) {
                counter = 1
                binding.edtLimitValue.setText(counter.toString())
            } else {
                counter = binding.edtLimitValue.text.toString().toInt()

                // The plus button has no upper bound, unlike the seek bar's maximum of 1000.
                counter++
                binding.edtLimitValue.setText(counter.toString())
            }
        }
        // The progress of 5 fits the default maximum of 100 before the maximum is raised, and
        // incrementProgressBy then leaves the progress at 10; the listener is attached afterwards,
        // so none of these changes reaches the field.
        binding.seekBar.progress = 5
        binding.seekBar.max = 1000
        binding.seekBar.incrementProgressBy(5)

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Every progress change, whether from the user or from code, overwrites the field.
            // Dragging to 0 writes "0", which repeats the text zero times.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.edtLimitValue.setText(progress.toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        binding.btnRepeat.setOnClickListener {
            // The repeat runs once the interstitial step hands control back: after the ad is
            // dismissed, or at once when none is shown.
            AdHelper.showInterstitial(this, AnalyticsUtils.Placeholders.TEXT_REPEATER_ACTIVITY) {
                onRepeatClick()
            }
        }
    }

    /**
     * Reads the text, the two checkboxes and the count, and shows a toast instead when the text is
     * empty.
     */
    private fun onRepeatClick() {
        val text = binding.repeatTxt.text.toString()
        if (text.isNotEmpty()) {
            var count = 0
            val isNewLine = binding.checkboxNewLine.isChecked
            val isAddSpace = binding.checkboxAddSpace.isChecked
            // A filled field supplies the count, for example "4" gives four copies; an empty field
            // falls through to a count of 1.
            if (binding.edtLimitValue.text != null && binding.edtLimitValue.text.toString().isNotEmpty()) {
                count = binding.edtLimitValue.text.toString().toInt()
                // The string is built off the main thread and assigned to builtText before
                // startActivity, so it is already set when the next activity starts.
                GlobalScope.launch {
                    val repeatedText = getRepeatedTxt(text, count, isNewLine, isAddSpace)
                    val intent = Intent(this@TextRepeaterActivity, RepeatedTextActivity::class.java)
                    builtText = repeatedText
                    startActivity(intent)
                }
                return
            }
            count = 1
            GlobalScope.launch {
                val repeatedText = getRepeatedTxt(text, count, isNewLine, isAddSpace)
                val intent = Intent(this@TextRepeaterActivity, RepeatedTextActivity::class.java)
                builtText = repeatedText
                startActivity(intent)
            }
        } else {
            Toast.makeText(this, "Write text to repeat", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each copy is followed by its space and then its newline, so "hi" with a count of 2 and both
     * boxes checked gives "hi \nhi \n", trailing separators included; a count of 0 or less gives
     * "".
     */
    private suspend fun getRepeatedTxt(
        txt: String,
        count: Int,
        isNewLine: Boolean,
        isAddSpace: Boolean
    ): String {
        return withContext(Dispatchers.IO) {
            val builder = StringBuilder()
            for (i in 0 until count) {
                builder.append(txt)
                if (isAddSpace) builder.append(" ")
                if (isNewLine) builder.append("\n")
            }
            builder.toString()
        }
    }

    /**
     * Up navigation goes through onBackPressed, so both ways out share the interstitial step.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // finish is deferred to onMoveNext, so the screen closes only once the ad step hands
        // control back.
        AdHelper.showInterstitial(this, AnalyticsUtils.Placeholders.TEXT_REPEATER_ACTIVITY, object : AdHelper.OnNextListener {
            override fun onMoveNext() {
                finish()
            }
        })

    }

    /**
     * A native ad fills nativeAdContainer, with adLoadingNotify passed as the loading text view.
     */
    private fun showAd() {

        loadNativeAds(
            context = this,
            layout = binding.nativeAdContainer,
            tvLoading = binding.adLoadingNotify,
            adLayout = R.layout.banner_announce_native_layout,
            from = AnalyticsUtils.Placeholders.TEXT_REPEATER_ACTIVITY
        )

    }
}
