package whats.web.app.activity

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import whats.web.app.R
import whats.web.app.host.FreshState

@RunWith(RobolectricTestRunner::class)
class ChatAndRepeaterTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs only the tasks already due on the main looper; it does not move the looper clock
     * forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() = FreshState.reset()

    /** The next activity the screen starts; the repeater starts it from a coroutine. */
    private fun awaitStarted(activity: android.app.Activity): Intent? {
        // Polls for up to 5 s of real time, because the repeat result reaches the looper only
        // after background work has finished.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            // The sleep gives the background work time to progress between looper drains; without
            // it the loop would spin on an empty queue.
            Thread.sleep(10)
        }
        // Null means nothing was started within 5 s; callers that need the intent unwrap it with
        // !!.
        return null
    }

    @Test
    fun directChatChecksItsFieldsAndTheMessagingApp() {
        val activity = Robolectric.buildActivity(DirectChatActivity::class.java).setup().get()
        val phone = activity.findViewById<EditText>(R.id.edit_phone_no)!!
        val message = activity.findViewById<EditText>(R.id.edit_message)!!
        val send = activity.findViewById<android.view.View>(R.id.btn_send)!!

        // The phone field is checked first; the message error is asserted only once the phone has
        // text.
        send.performClick()
        assertEquals("Empty!", phone.error)
        phone.setText("9876543210")
        send.performClick()
        assertEquals("Empty!", message.error)

        message.setText("Hi there & bye")
        send.performClick()
        // No messaging package is installed here, so the send stops at this toast and starts
        // nothing.
        assertEquals("Whats app not installed on your device", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun directChatOpensTheChatLinkWithThePickedCountryCode() {
        // Registering this package name lets the send go ahead instead of showing the
        // not-installed toast.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        val activity = Robolectric.buildActivity(DirectChatActivity::class.java).setup().get()
        val picker = activity.findViewById<CountryCodePicker>(R.id.ccp)!!
        picker.performClick()
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        // The row is found by its "India (" prefix rather than by a fixed index in the list.
        dialog.clickOnItem(dialog.items.indexOfFirst { it.startsWith("India (") })
        assertEquals("91", picker.selectedCountryCode)

        activity.findViewById<EditText>(R.id.edit_phone_no)!!.setText("9876543210")
        activity.findViewById<EditText>(R.id.edit_message)!!.setText("Hi there & bye")
        activity.findViewById<android.view.View>(R.id.btn_send)!!.performClick()
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        // The picked code is prefixed without a plus sign. The message is percent-encoded: spaces
        // become %20, and & becomes %26 so it cannot end the text parameter early.
        assertEquals("http://api.whatsapp.com/send?phone=919876543210&text=Hi%20there%20%26%20bye", sent.dataString)
    }

    @Test
    fun repeatOpensTheRepeatedTextWithTheChosenCount() {
        val activity = Robolectric.buildActivity(TextRepeaterActivity::class.java).setup().get()
        val count = activity.findViewById<EditText>(R.id.edt_limit_value)!!
        // Moving the seek bar writes its value into the count field. Two increments and one
        // decrement then give 2 + 2 - 1 = 3.
        activity.findViewById<SeekBar>(R.id.seek_bar)!!.progress = 2
        assertEquals("2", count.text.toString())
        activity.findViewById<android.view.View>(R.id.img_inc)!!.performClick()
        activity.findViewById<android.view.View>(R.id.img_inc)!!.performClick()
        activity.findViewById<android.view.View>(R.id.img_dec)!!.performClick()
        assertEquals("3", count.text.toString())

        activity.findViewById<EditText>(R.id.repeat_txt)!!.setText("hi")
        // With the new-line option each copy is followed by "\n", so 3 copies of "hi" give
        // "hi\nhi\nhi\n", trailing newline included.
        activity.findViewById<CheckBox>(R.id.checkbox_new_line)!!.isChecked = true
        activity.findViewById<android.view.View>(R.id.btn_repeat)!!.performClick()
        val started = awaitStarted(activity)!!
        assertEquals(RepeatedTextActivity::class.java.name, started.component!!.className)
        // Built from the same intent that was started, so the text it shows cannot come from
        // extras.
        val shown = Robolectric.buildActivity(RepeatedTextActivity::class.java, started).setup().get()
        assertEquals("hi\nhi\nhi\n", shown.findViewById<TextView>(R.id.tv_repeated_txt)!!.text.toString())
        assertNull(started.extras) // a long text would not fit in an extra
    }

    @Test
    fun repeatRuleDefaultsToOnceAndNeedsText() {
        val activity = Robolectric.buildActivity(TextRepeaterActivity::class.java).setup().get()
        val repeat = activity.findViewById<android.view.View>(R.id.btn_repeat)!!
        repeat.performClick()
        // Idling lets the toast post; with empty text nothing is started.
        idle()
        assertEquals("Write text to repeat", ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.repeat_txt)!!.setText("ok")
        // An empty count falls back to one copy. The space option appends " " after each copy, so
        // "ok" once gives "ok ".
        activity.findViewById<EditText>(R.id.edt_limit_value)!!.setText("")
        activity.findViewById<CheckBox>(R.id.checkbox_add_space)!!.isChecked = true
        repeat.performClick()
        // This only waits for the build to finish; the result is read from the shared field, not
        // from the intent.
        awaitStarted(activity)
        assertEquals("ok ", TextRepeaterActivity.builtText)
    }

    @Test
    fun repeatedTextIsShownSharedAndCopied() {
        val intent = Intent(app, RepeatedTextActivity::class.java)
            .putExtra(TextRepeaterActivity.REPEATED_TEXT, "hi hi ")
        val activity = Robolectric.buildActivity(RepeatedTextActivity::class.java, intent).setup().get()
        assertEquals("hi hi ", activity.findViewById<TextView>(R.id.tv_repeated_txt)!!.text.toString())

        activity.findViewById<android.view.View>(R.id.btn_share)!!.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        // Sharing goes through a chooser, so the actual send intent sits inside EXTRA_INTENT.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals("hi hi ", share.getStringExtra(Intent.EXTRA_TEXT))

        activity.findViewById<android.view.View>(R.id.btn_copy)!!.performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("hi hi ", clipboard!!.primaryClip!!.getItemAt(0).text.toString())
    }
}
