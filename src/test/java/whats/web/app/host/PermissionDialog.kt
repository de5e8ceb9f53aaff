package whats.web.app.host

import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import com.karumi.dexter.DexterActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/**
 * The system's permission dialog: opens the activity the app started to ask (or the one it still
 * keeps open) and answers the request it makes.
 */
object PermissionDialog {
    private var app: Application? = null
    private var dialog: DexterActivity? = null
    private var answered: ShadowActivity.PermissionsRequest? = null

    fun answer(allow: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric makes a new Application for each test, so a dialog kept from the last test
        // is dropped.
        if (app !== this.app) {
            this.app = app
            dialog = null
        }
        var ask = shadowOf(app).nextStartedActivity
        // Other activities started before the dialog are taken off the queue too, so later checks
        // miss them.
        while (ask != null && ask.component?.className != DexterActivity::class.java.name) ask = shadowOf(app).nextStartedActivity
        // Otherwise the dialog kept from an earlier call is answered again.
        if (ask != null) dialog = Robolectric.buildActivity(DexterActivity::class.java, ask).setup().get()
        val dialog = checkNotNull(dialog) { "no permission request" }
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(dialog).lastRequestedPermission
        // A request is answered once; a repeat call with no new request only runs the looper.
        if (request != null && request !== answered) {
            answered = request
            // Granted before the result is delivered, so checks made in the callback see the
            // permission.
            if (allow) shadowOf(app).grantPermissions(*request.requestedPermissions)
            val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            dialog.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { result })
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
