package whats.web.app

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import whats.web.app.multiclone.database.TabViewModel

class TabViewModelFactoryProvider(private val application: Application) : ViewModelProvider.Factory {
    /**
     * Always returns a TabViewModel, whatever class is asked for. A mismatch only shows up where
     * the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TabViewModel(application) as T
}
