package whats.web.app.multiclone.listener

import android.view.View
import whats.web.app.multiclone.model.MultiCloneModel

interface IBtnAddAppListener {
    /**
     * The parameter named position carries the model, and pos carries its index.
     */
    fun onAddAppListener(view: View?, position: MultiCloneModel, pos: Int)
}
