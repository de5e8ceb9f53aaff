package whats.web.app.host

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets the app run for [ms]: its main looper, and time for its background threads. */
fun runApp(ms: Long = 1000) {
    repeat((ms / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The real sleep lets background threads run; ms below 100 runs nothing, and 1000 gives
        // ten steps.
        Thread.sleep(10)
    }
}

/** The row at [position], laid out on a 1000 x 2000 screen as a user would scroll to it. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1000, 2000)
    // Fails when no row is bound at position.
    return findViewHolderForAdapterPosition(position)!!.itemView
}
