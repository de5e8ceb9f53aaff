/*
 * A WorkManager Worker subclass, built by WorkManager with a context and parameters, whose doWork
 * result reports the job's outcome.
 */
package whats.web.app.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class NotificationWorkManager(
    appContext: Context,
    workerParams: WorkerParameters,
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        TODO("Not yet implemented")
    }
}
