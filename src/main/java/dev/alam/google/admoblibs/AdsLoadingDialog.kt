/*
 * Shows the ad progress layout in a centered dialog that cannot be cancelled and wraps its
 * content, with a handler for posting delayed work.
 */
package dev.alam.google.admoblibs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

class AdsLoadingDialog(context: Activity) : Dialog(context, R.style.CustomResumePressDialog) {
    var context: Activity = context
    var TAG = "de_resumeactivity"
    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog, so delay()
     * runs its runnables on that thread.
     */
    private var handler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val v = LayoutInflater.from(context).inflate(R.layout.ads_progress_dialog, null)
        setContentView(v)
        this.setCancelable(false)
        val window = this.window
        val wlp = window!!.attributes
        wlp.gravity = Gravity.CENTER
        window.attributes = wlp
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)


    }

    private fun delay(r: Runnable, delay: Long) {
        handler.postDelayed(r, delay)
    }
}
