package whats.web.app.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedPrefUtilsTest {
    private val pref = SharedPrefUtils(RuntimeEnvironment.getApplication())

    @Test
    fun sessionIsLiveOnlyUntilItsExpiryTime() {
        // With no session time stored the session is not live.
        assertFalse(pref.isSessionLive)
        pref.sessionTime = System.currentTimeMillis() + 60_000
        assertTrue(pref.isSessionLive)
        // A time only 1 ms past already ends the session.
        pref.sessionTime = System.currentTimeMillis() - 1
        assertFalse(pref.isSessionLive)
    }
}
