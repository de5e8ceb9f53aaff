package whats.web.app.multiclone

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import whats.web.app.R
import whats.web.app.activity.SubscriptionActivity
import whats.web.app.host.FreshState
import whats.web.app.multiclone.activity.MultipleCloneActivity
import whats.web.app.multiclone.activity.ProgressActivity
import whats.web.app.multiclone.utils.WebProcess
import whats.web.app.utils.SharedPrefUtils
import whats.web.app.host.runApp
import whats.web.app.host.row

@RunWith(RobolectricTestRunner::class)
class ClonesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = FreshState.reset()

    private fun home(): Pair<MultipleCloneActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MultipleCloneActivity::class.java).setup().get()
        runApp()
        return activity to activity.findViewById<RecyclerView>(R.id.recycler_multi_clone)!!
    }

    private fun names(grid: RecyclerView) = (0 until grid.adapter!!.itemCount).map {
        grid.row(it).findViewById<TextView>(R.id.tv_app_name)!!.text.toString()
    }

    /**
     * Each call takes the next started activity off the queue, so one start is seen only once.
     */
    private fun nextSlot() = shadowOf(app).nextStartedActivity

    @Test
    fun closedGateOffersTheRewardedAdOrThePaywall() {
        val (activity, grid) = home()
        // Without a purchase the grid holds only the free account and the Add New tile.
        assertEquals(listOf("Free Account", "Add New"), names(grid))
        grid.row(1).findViewById<View>(R.id.btn_add_app)!!.performClick()
        runApp(300)
        val sheet = activity.supportFragmentManager.findFragmentByTag("bottomsheet")!!
        sheet.requireView().findViewById<View>(R.id.watch_ad)!!.performClick()
        runApp(300)
        // The rewarded ad has not loaded in the test, so tapping it only shows this toast.
        assertEquals("Not loaded yet! Try again", ShadowToast.getTextOfLatestToast())
        sheet.requireView().findViewById<View>(R.id.subscribe_premium)!!.performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val turned = Robolectric.buildActivity(MultipleCloneActivity::class.java).setup()
        runApp()
        turned.get().findViewById<RecyclerView>(R.id.recycler_multi_clone)!!.row(1).findViewById<View>(R.id.btn_add_app)!!.performClick()
        runApp(300)
        // Recreating with the sheet up must not bring the sheet back.
        turned.recreate() // the device is rotated with the sheet up
        runApp(300)
        assertNull(turned.get().supportFragmentManager.findFragmentByTag("bottomsheet"))
    }

    @Test
    fun purchasedUserAddsAnAccountThatOpensInItsOwnSlot() {
        // The subscription is owned before SubscriptionActivity starts; starting it is what sets
        // purchased.
        BillingClient.ownForTest(BillingClient.ProductType.SUBS, "whats.web.app.plan1")
        Robolectric.buildActivity(SubscriptionActivity::class.java).setup()
        runApp(300)
        assertTrue(SharedPrefUtils.getInstance(app).purchased)

        val (activity, grid) = home()
        grid.row(1).findViewById<View>(R.id.btn_add_app)!!.performClick()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Confirming an empty name is refused with a toast and starts nothing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        runApp(100)
        assertEquals(app.getString(R.string.field_cant_be_empty), ShadowToast.getTextOfLatestToast())

        grid.row(1).findViewById<View>(R.id.btn_add_app)!!.performClick()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Spaces around the name are dropped and it comes out as "My Work Account", as asserted
        // below.
        dialog.findViewById<EditText>(R.id.add_title_edittext_dialog_id)!!.setText("  My Work Account Extra ")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        runApp()
        val progress = shadowOf(activity).nextStartedActivity
        assertEquals(ProgressActivity::class.java.name, progress.component!!.className)
        assertEquals("My Work Account", progress.getStringExtra("NAME"))
        // The new account takes position 1, ahead of Add New, and that position is its slot
        // number.
        assertEquals(1, progress.getIntExtra("pos", -1))
        assertEquals(listOf("Free Account", "My Work Account", "Add New"), names(grid))

        val left = Robolectric.buildActivity(ProgressActivity::class.java, progress).setup()
        runApp(2000)
        // Leaving the progress screen after 2 s must not start the slot, even 9 s later.
        left.pause().stop().destroy()
        runApp(9000)
        assertNull(nextSlot())

        // Staying through the progress opens the web process whose number matches the position: w1
        // for row 1.
        Robolectric.buildActivity(ProgressActivity::class.java, progress).setup()
        runApp(9000)
        val slot = nextSlot()
        assertEquals(WebProcess.w1::class.java.name, slot.component!!.className)
        assertEquals("My Work Account", slot.getStringExtra("name"))
        assertEquals(1, slot.getIntExtra("pid", -1))

        // The free account in row 0 opens w0 at once, with no progress screen.
        grid.row(0).findViewById<View>(R.id.btn_add_app)!!.performClick()
        assertEquals(WebProcess.w0::class.java.name, nextSlot().component!!.className)
    }
}
