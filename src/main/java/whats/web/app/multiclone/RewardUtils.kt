/*
 * Groups reward helpers in a single object, called as RewardUtils.showReward with a Context.
 */
package whats.web.app.multiclone

import android.content.Context

object RewardUtils {

    fun showReward(context: Context) {
    }
}
