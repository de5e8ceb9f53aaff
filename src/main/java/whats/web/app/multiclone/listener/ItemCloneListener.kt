package whats.web.app.multiclone.listener

import android.view.View

/** Told when a stored account's tile is tapped, to open that account. */
interface ItemCloneListener {
    fun onItemClickToClone(view: View?, position: Int, appName: String?)
}
