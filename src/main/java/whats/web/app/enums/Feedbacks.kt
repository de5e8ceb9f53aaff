/*
 * Holds one process-wide flag, marked volatile so writes made on one thread are seen by others.
 */
package whats.web.app.enums

class Feedbacks {

    companion object {
        @Volatile
        var switchProcess = false
    }
}
