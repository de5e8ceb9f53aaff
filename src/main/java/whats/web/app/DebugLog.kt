/*
 * Writes msg to Logcat at debug level, tagged "de_" plus postFix, on construction.
 */
package whats.web.app

import android.util.Log

class DebugLog(postFix: String,msg:String) {
    var msg: String = ""
    init {
        this.msg = msg
        Log.d("de_$postFix",this.msg)
    }

}
