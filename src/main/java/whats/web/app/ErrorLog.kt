/*
 * Writes msg to Logcat at error level, tagged "de_" plus postFix, on construction.
 */
package whats.web.app

import android.util.Log

class ErrorLog(postFix: String,msg:String) {
    var msg: String = ""
    init {
        this.msg = msg
        Log.e("de_$postFix",this.msg)
    }

}
