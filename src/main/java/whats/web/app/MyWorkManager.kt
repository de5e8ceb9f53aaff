/*
 * Sets up WorkManager with a default Configuration when onCreate runs, then returns true.
 */
package whats.web.app

import androidx.work.Configuration
import androidx.work.WorkManager

class MyWorkManager : DummyContentProvider() {
    override fun onCreate(): Boolean {
        // Initialize WorkManager
        WorkManager.initialize(context!!, Configuration.Builder().build())
        return true
    }
}
