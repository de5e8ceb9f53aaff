package dev.alam.google.admoblibs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView

/** The "loading ads" dialog shown while a full-screen ad is on its way. */
class AdsProgressDialog(context: Context, private val message: String) :
    Dialog(context, R.style.CustomResumePressDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ads_progress_dialog)
        // If the layout has no such view, the message is not shown.
        findViewById<TextView>(R.id.ads_progress_message)?.text = message
        // Back and outside touches do not close it, so whoever shows it must dismiss it.
        setCancelable(false)
    }

    class Builder(private val context: Context) {
        /**
         * The message is empty when setMessage is never called.
         */
        private var message = ""

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun create(): AdsProgressDialog = AdsProgressDialog(context, message)
    }
}
