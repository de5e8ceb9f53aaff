package whats.web.app

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app under Robolectric as Android would, outside the test run (see ../../../../../start):
 * the manifest's Application (Robolectric makes it), its content providers, then the launcher
 * activity or the one named by -Dstart.activity (as `am start -n` would), following the
 * activities it starts and going back as they finish; with -Dstart.grant=true the user allows every
 * permission the app asks for. The main looper runs for -Dstart.seconds, and again after each tap on
 * a text that -Dstart.taps names (comma-separated, in order); then the visible texts are printed
 * and the screen is saved as screen.png in the working folder (app/target).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val pm = app.packageManager
        pm.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(android.content.ContentProvider::class.java)).create(it)
        }
        val named = System.getProperty("start.activity").orEmpty()
        val intent = if (named.isNotEmpty()) {
            Intent().setClassName(app, if (named.startsWith(".")) app.packageName + named else named)
        } else {
            pm.getLaunchIntentForPackage(app.packageName) ?: error("no launcher activity in the manifest")
        }
        System.getProperty("start.extras").orEmpty().split(',').filter { it.contains('=') }.forEach {
            val (key, value) = it.split('=', limit = 2)
            intent.putExtra(key, value.toIntOrNull() ?: value)
        }
        if (System.getProperty("start.grant") == "true") {
            // The user answers Allow to every permission the app asks for.
            shadowOf(app).grantPermissions(*pm.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty())
        }
        val seconds = System.getProperty("start.seconds", "3").toLong()
        val stack = ArrayDeque<Activity>()
        stack.addLast(start(intent))
        fun run() {
            var ran = 0L
            while (ran < seconds * 10) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                ran++
                while (stack.size > 1 && stack.last().isFinishing) stack.removeLast()
                val next = shadowOf(app).nextStartedActivity ?: continue
                if (next.component == null) {
                    println("started outside the app: $next")
                    continue
                }
                println("started: ${next.component!!.className}")
                stack.addLast(start(next))
            }
        }
        run()
        // The user taps each named text (or image, by its description) in turn on the screen in
        // front, then the app runs again.
        System.getProperty("start.taps").orEmpty().split(',').filter { it.isNotBlank() }.forEach { text ->
            val view = find(stack.last().window.decorView, text) ?: error("no \"$text\" on the screen")
            println("tap: $text")
            (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
            run()
        }
        shadowOf(Looper.getMainLooper()).idle()
        while (stack.size > 1 && stack.last().isFinishing) stack.removeLast()
        val activity = stack.last()
        println("screen: ${activity.javaClass.name}")
        val root = activity.window.decorView
        texts(root).forEach { println("  $it") }
        root.measure(View.MeasureSpec.makeMeasureSpec(822, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1782, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 822, 1782)
        val bitmap = Bitmap.createBitmap(822, 1782, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.png", "screen.png"))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved: ${file.absolutePath}")
    }

    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? = when {
        !view.isShown || !view.getGlobalVisibleRect(android.graphics.Rect()) -> null
        view.contentDescription?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        view is TextView && view.text.toString().let { it == text || it.endsWith(" $text") } -> view
        else -> null
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
