package whats.web.app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import whats.web.app.R

/** Shown while the web client's page first loads. */
class WebLoadingDialog(activity: Activity) : Dialog(activity, R.style.CustomResumePressDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_loading_dialog)
    }
}
