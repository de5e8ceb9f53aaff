/*
 * Builds modal Material alert dialogs that hand the user's choice back through callbacks, and
 * opens the system app-details settings screen for this package. Each dialog is non-cancelable, so
 * it closes only through one of its two buttons. Each button runs its callback before dismissing
 * the dialog.
 */
package whats.web.app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PermissionUtils {

    companion object {

        fun requestMicPermission(context: Context, onCancel: () -> Unit, onAllow: () -> Unit) {
            val builder =
                MaterialAlertDialogBuilder(context)
            builder.setTitle("Allow Permission")
            builder.setMessage("App required Mic permission to record and sent the voices. Please allow app to use Mic. ")
            builder.setPositiveButton(
                "Allow"
            ) { dialog, _ ->
                onAllow.invoke()
                dialog.dismiss()
            }
            builder.setNegativeButton(
                "Cancel"
            ) { dialog, _ ->
                onCancel.invoke()
                dialog.dismiss()
            }
            // Back-press and outside-tap dismissal are blocked, so exactly one of onAllow or
            // onCancel runs for each dialog shown.
            builder.setCancelable(false)
            val alertDialog = builder.create()

            alertDialog.show()
        }

        fun exitDialog(context: Context, onExit: (Boolean) -> Unit) {
            val builder =
                MaterialAlertDialogBuilder(context)
            builder.setTitle("Exit")
            builder.setMessage("You are leaving this screen. are you sure to exit? ")
            // The positive button is labelled Cancel and reports false, and the negative Exit
            // button reports true, so callers receive true only when the user chose to leave.
            builder.setPositiveButton(
                "Cancel"
            ) { dialog, _ ->
                onExit.invoke(false)
                dialog.dismiss()
            }
            builder.setNegativeButton(
                "Exit"
            ) { dialog, _ ->
                onExit.invoke(true)
                dialog.dismiss()
            }
            builder.setCancelable(false)
            val alertDialog = builder.create()
            alertDialog.show()
        }

        public fun openPermissionSettings(context: Context) {
            // A package-scheme URI built from this app's own package name targets the details page
            // where the user can grant permissions by hand.
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null)
            )
            context.startActivity(intent)
        }
    }
}
