package whats.web.app.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import whats.web.app.LangUtil
import whats.web.app.R
import whats.web.app.host.FreshState
import whats.web.app.utils.SharedPrefUtils
import java.time.Duration
import java.util.Locale
import whats.web.app.host.row

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Captured so that tests which change the default locale can restore it; otherwise later tests
     * would run in that locale.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() = FreshState.reset()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private inline fun <reified T : Activity> open(intent: Intent = Intent(app, T::class.java)): T =
        Robolectric.buildActivity(T::class.java, intent.setClass(app, T::class.java)).setup().get().also { idle() }

    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

    private fun Activity.started() = shadowOf(this).nextStartedActivity

    @Test
    fun chosenLanguageSetsTheLocaleAndOpensHome() {
        val activity = open<LanguageSelectionActivity>()
        // The language list fills after a delay; 1.5 s lets all 20 rows appear.
        idle(1500)
        val list = activity.findViewById<RecyclerView>(R.id.lang_rv)!!
        assertEquals(20, list.adapter!!.itemCount)
        // The row is found by its text ending rather than by a position.
        val spain = (0 until 20).first { list.row(it).findViewById<TextView>(R.id.langTv)!!.text.endsWith("Spain") }
        list.row(spain).performClick()
        assertEquals("Spain", LangUtil.getSavedLanguage(app))
        activity.click(R.id.btnSelectLanguage)
        // Selecting sets both the JVM default locale and the app's resource configuration, so the
        // home screen text below comes out in Spanish.
        assertEquals("es", Locale.getDefault().language)
        assertEquals("es", app.resources.configuration.locales[0].language)
        assertTrue(SharedPrefUtils.getInstance(app).isLanguageSelected)
        val home = activity.started()
        assertEquals(SecondMainActivity::class.java.name, home.component!!.className)
        val next = Robolectric.buildActivity(SecondMainActivity::class.java, home).setup().get()
        assertEquals("Guardar estados", next.findViewById<TextView>(R.id.tv_status_saver)!!.text.toString())
    }

    @Test
    fun firstRunSelectWithoutAChoiceStillGoesHome() {
        val activity = open<LanguageSelectionActivity>()
        idle(1500)
        activity.click(R.id.btnSelectLanguage)
        // With no choice the default locale is left untouched, yet home still opens.
        assertEquals(locale, Locale.getDefault())
        assertEquals(SecondMainActivity::class.java.name, activity.started().component!!.className)
    }

    @Test
    fun paywallStaysUnpaidAndClosesToHomeFromTheStart() {
        val activity = open<SubscriptionActivity>(Intent().putExtra("fromstart", true))
        val terms = activity.findViewById<TextView>(R.id.tv_terms_conditions)!!
        (terms.text as android.text.Spanned).getSpans(0, terms.text.length, android.text.style.ClickableSpan::class.java).single().onClick(terms)
        assertEquals(app.getString(R.string.actual_link_for_privacy_policy), activity.started().dataString)
        // The one-year plan starts checked; tapping one-time moves the check.
        assertEquals(R.drawable.ic_checked, shadowOf(activity.findViewById<android.widget.ImageView>(R.id.img_oneYearCheck)!!.drawable).createdFromResId)
        activity.click(R.id.oneTime_container)
        assertEquals(R.drawable.ic_checked, shadowOf(activity.findViewById<android.widget.ImageView>(R.id.img_OneTimeCheck)!!.drawable).createdFromResId)
        activity.click(R.id.btn_continue)
        idle()
        // Continue does not complete a purchase here, so the purchased flag stays false.
        assertFalse(SharedPrefUtils.getInstance(app).purchased)
        activity.click(R.id.closeImgBtn)
        idle()
        // Because the paywall was opened with "fromstart", closing it goes on to home and finishes
        // the paywall.
        assertEquals(SecondMainActivity::class.java.name, activity.started().component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun helpAndPolicyScreensLeadOn() {
        val help = open<HelpActivity>()
        help.onBackPressed()
        idle()
        assertTrue(help.isFinishing)

        val privacy = open<PrivacyPolicyActivity>()
        privacy.click(R.id.btn_accept)
        idle()
        assertTrue(SharedPrefUtils.getInstance(app).privacyAccepted)
        val paywall = privacy.started()
        assertEquals(SubscriptionActivity::class.java.name, paywall.component!!.className)
        // "fromstart" marks the paywall as part of the first run, which is what sends its close on
        // to home.
        assertTrue(paywall.getBooleanExtra("fromstart", false))

        val webPolicy = open<WhatsPolicyActivity>()
        webPolicy.click(R.id.tv_help)
        idle()
        assertEquals(HelpActivity::class.java.name, webPolicy.started().component!!.className)
        webPolicy.click(R.id.btn_accept)
        assertEquals(WhatsWebActivity::class.java.name, webPolicy.started().component!!.className)
    }

    @Test
    fun exitScreenWaitsThenExitsAndOffersShortcuts() {
        val exit = open<ExitRatingActivity>()
        val exitButton = exit.findViewById<TextView>(R.id.exit_app_tv)!!
        // The exit button starts disabled and becomes enabled within the 3.5 s idled below.
        assertFalse(exitButton.isEnabled)
        exit.click(R.id.const_stories)
        idle()
        assertEquals(StatusSaverActivity::class.java.name, exit.started().component!!.className)
        idle(3500)
        assertTrue(exitButton.isEnabled)
        assertEquals(app.getString(R.string.exit), exitButton.text.toString())
        exitButton.performClick()
        assertTrue(exit.isFinishing)
    }

    @Test
    fun ratingSendsHighStarsToTheStoreAndLowStarsToTheFeedbackMail() {
        // High ratings open the store page, low ones a feedback mail; either may arrive wrapped in
        // a chooser.
        for ((stars, expected) in listOf(5 to "market://details?id=whats.web.app", 2 to "mailto:")) {
            val rating = open<ExitRatingActivity>(Intent().putExtra("is_exit", false))
            idle(1500)
            rating.findViewById<RatingBar>(R.id.rating_bar_id)!!.rating = stars.toFloat()
            rating.click(R.id.use_app_tv)
            val sent = rating.started()
            val target = if (sent.action == Intent.ACTION_CHOOSER) sent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!! else sent
            assertEquals(expected, target.dataString)
            // Either way, the rating counts as given.
            assertTrue(SharedPrefUtils.getInstance(app).isRatingGiven)
        }
    }

    @Test
    fun ratingScreensUpArrowLeadsToTheHomeThatOpensIt() {
        val rating = open<ExitRatingActivity>(Intent().putExtra("is_exit", false))
        assertTrue(rating.onSupportNavigateUp())
        // The parent here is MainActivity, not the SecondMainActivity that other screens return
        // home to.
        assertEquals(MainActivity::class.java.name, rating.supportParentActivityIntent!!.component!!.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the attached picture is decoded for its preview
    fun feedbackBecomesAnEmailWithItsCategoriesTextAndPicture() {
        val feedback = open<FeedbackActivity>()
        feedback.click(R.id.cardview_submit)
        assertEquals(app.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast())

        val chip = feedback.findViewById<Chip>(R.id.chipToomanyads)!!
        assertEquals(Feedback.TOO_MANY_ADS, chip.text.toString())
        chip.isChecked = true
        feedback.findViewById<EditText>(R.id.editFeedback)!!.setText("Ads every minute")
        feedback.click(R.id.imgAddBtn)
        val pick = shadowOf(feedback).nextStartedActivityForResult
        // Picture bytes for the attachment, written to a file and returned as the picker's result.
        val png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
        val picture = Uri.fromFile(java.io.File(app.filesDir, "shot.png").apply { writeBytes(java.util.Base64.getDecoder().decode(png)) })
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        feedback.click(R.id.cardview_submit)
        val email = feedback.started().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, email.action)
        assertEquals(app.getString(R.string.our_email_id), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // The body is the checked chip labels, then a blank line, then the typed text.
        assertEquals("Too many ads\n\nAds every minute", email.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(picture, email.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        // The mailto selector limits handlers to mail apps, while the send intent carries the text
        // and the attachment.
        assertEquals("mailto:", email.selector!!.dataString)
    }
}
