package whats.web.app.multiclone.listener

import android.view.View
import whats.web.app.multiclone.model.MultiCloneModel

interface IBtnAddAppListener {
    /** Told the tapped slot's model and its index. */
    fun onAddAppListener(view: View?, model: MultiCloneModel, position: Int)
}
