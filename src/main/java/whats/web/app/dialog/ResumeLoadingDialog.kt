/*
 * Shows a centered, wrap-content dialog that cannot be cancelled. One second after it is created,
 * it asks AppOpenAdManager to show an app-open ad. When the ad reports completion, the dialog
 * dismisses itself 100 ms later; the dismiss and error callbacks only log. Both waits are posted
 * through one Handler.
 */
package whats.web.app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import dev.alam.google.admoblibs.openad.AppOpenAdManager
import whats.web.app.R
import whats.web.app.databinding.ResumeDialogLayoutBinding

class ResumeLoadingDialog(var context: Activity) : Dialog(context, R.style.CustomResumePressDialog) {

    private var _binding: ResumeDialogLayoutBinding? = null
    /**
     * Valid only from onCreate on; reading it earlier throws from the !!.
     */
    private val binding get() = _binding!!

    var TAG = "de_resumeactivity"

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ResumeDialogLayoutBinding.inflate(this@ResumeLoadingDialog.layoutInflater)

        setContentView(binding.root)
        // Back presses and outside taps do not close it, so the dismiss in the ad callback is what
        // ends it.
        this.setCancelable(false)

        val window: Window = window!!
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        window.attributes = layoutParams

        window.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // Starts the one-second timer as soon as the dialog is built.
        doOnResumeAction()

    }

    private fun doOnResumeAction() {

        delay({
            AppOpenAdManager.getInstance()
                .showAdIfAvailable(context, object : AppOpenAdManager.OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                        delay({
                            try {
                                // The isShowing check skips an already closed dialog, and the try
                                // catches exceptions thrown if the window is no longer attached.
                                if (isShowing) {
                                    dismiss()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }, 100)

                    }

                    override fun onShowAdDismiss() {
                        Log.e(TAG, "onShowAdDismiss: ")
                    }

                    override fun onAdError() {
                        Log.e(TAG, "onAdError: ")
                    }
                })
        }, 1000)

    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the dialog, so it
     * must be built on a looper thread such as main.
     */
    private val handler = Handler()
    fun delay(runnable: Runnable, time: Long) {
        handler.postDelayed(runnable, time)
    }

}
