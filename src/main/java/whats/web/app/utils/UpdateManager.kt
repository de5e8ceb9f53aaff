/*
 * Asks Google Play whether a newer version of the app exists and, when the published update
 * priority is 4 or higher and Play allows an immediate update, hands control to Play's full-screen
 * immediate update flow. The lookup result travels as both the completed task and its info through
 * the private handlers, which read the info again from the task's result. A flexible path shows a
 * non-cancelable prompt: confirming registers an install-state listener and starts a background
 * download. A finished download brings up a restart dialog that calls completeUpdate, and the
 * listener unregisters itself once the install ends.
 */
package whats.web.app.utils

import android.app.Activity
import android.app.AlertDialog
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import whats.web.app.R

class UpdateManager(private val mActivity: Activity) {

    /**
     * Kept as a field rather than a local because the listener's own INSTALLED branch must pass
     * this same instance to unregisterListener.
     */
    private lateinit var updateListener: InstallStateUpdatedListener

    fun checkForUpdates() {
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(mActivity)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Only a successful lookup continues; reading the task's result later is valid because the
        // task has already completed by the time this runs.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            handleUpdate(appUpdateManager, appUpdateInfoTask, appUpdateInfo)
        }
    }

    private fun handleUpdate(
        appUpdateManager: AppUpdateManager,
        appUpdateInfoTask: Task<AppUpdateInfo>,
        appUpdateInfo: AppUpdateInfo
    ) {
        val updatePriority = appUpdateInfo.updatePriority()
        // Play priorities range from 0 to 5, so only 4 and 5 start the immediate flow; for
        // example, priority 3 leads to no action.
        if (updatePriority >= 4) {
            handleImmediateUpdate(appUpdateManager, appUpdateInfoTask)
        }
    }

    private fun handleImmediateUpdate(
        appUpdateManager: AppUpdateManager,
        appUpdateInfoTask: Task<AppUpdateInfo>
    ) {
        // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS also matches an immediate update that was already
        // started, so calling this again resumes that flow.
        if ((appUpdateInfoTask.result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    || appUpdateInfoTask.result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
            && appUpdateInfoTask.result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            // Request code 100 is the value the activity receives with the flow's outcome in its
            // result callback.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfoTask.result,
                AppUpdateType.IMMEDIATE,
                mActivity,
                100
            )
        }
    }

    private fun handleFlexibleUpdate(
        appUpdateManager: AppUpdateManager,
        appUpdateInfoTask: Task<AppUpdateInfo>
    ) {
        if ((appUpdateInfoTask.result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    || appUpdateInfoTask.result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
            && appUpdateInfoTask.result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        ) {
            setUpdateAction(appUpdateManager, appUpdateInfoTask)
        }
    }

    private fun setUpdateAction(
        appUpdateManager: AppUpdateManager,
        appUpdateInfoTask: Task<AppUpdateInfo>
    ) {
        // Not cancelable, so only the buttons close it; Cancel calls finishAffinity, which closes
        // every activity in this task.
        AlertDialog.Builder(mActivity)
            .setTitle(mActivity.getString(R.string.update_required))
            .setIcon(R.drawable.ic_google_play_store)
            .setMessage(mActivity.getString(R.string.udpate_desc))
            .setCancelable(false)
            .setPositiveButton(mActivity.getString(R.string.update)) { _, _ ->
                updateListener(appUpdateManager, appUpdateInfoTask)
            }
            .setNegativeButton(mActivity.getString(R.string.cancel_text)) { _, _ ->
                mActivity.finishAffinity()
            }
            .show()
    }

    private fun updateListener(
        appUpdateManager: AppUpdateManager,
        appUpdateInfoTask: Task<AppUpdateInfo>
    ) {
        updateListener = InstallStateUpdatedListener {
            when (it.installStatus()) {
                // After the download finishes, the user must confirm before the update is
                // installed.
                InstallStatus.DOWNLOADED -> launchRestartDialog(appUpdateManager)
                InstallStatus.INSTALLED -> appUpdateManager.unregisterListener(updateListener)
                else -> {}
            }
        }
        // Registered before the flow starts, so no status change from the download is missed.
        appUpdateManager.registerListener(updateListener)
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfoTask.result,
            AppUpdateType.FLEXIBLE,
            mActivity,
            100
        )
    }

    private fun launchRestartDialog(appUpdateManager: AppUpdateManager) {
        androidx.appcompat.app.AlertDialog.Builder(mActivity)
            .setTitle(mActivity.getString(R.string.update_title))
            .setMessage(mActivity.getString(R.string.update_message))
            .setPositiveButton(mActivity.getString(R.string.action_restart)) { _, _ ->
                appUpdateManager.completeUpdate()
            }
            .create().show()
    }
}
