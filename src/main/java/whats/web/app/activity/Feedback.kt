/*
 * Holds fixed English labels for feedback issue categories as companion-object constants; nothing
 * in this file reads them.
 */
package whats.web.app.activity

class Feedback {
    companion object {
        val LOGIN_FAILED: String = "Login failed"
        val UNEXPECTED_LOGOUT: String = "Unexpected logout"
        val FILE_DOWNLOAD_FAILED: String = "File download failed"
        val FILE_SHARING_FAILED: String = "File Sharing issue"
        val WEB_DESIGN: String = "Web design not responsive"
        val TOO_MANY_ADS: String = "Too many ads"
        val OTHER_ISSUES: String = "Other issues"
    }
}
