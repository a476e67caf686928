package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Picked contacts are sent as ten-digit numbers; shorter ones are left out of the referral. */
@RunWith(RobolectricTestRunner::class)
class ReflectionUtilsTest {
    @Test
    fun contactNumberKeepsItsLastTenDigitsOrIsDropped() {
        assertEquals("9876543210", ReflectionUtils.normalizeNumber("+91-98765-43210"))
        assertNull(ReflectionUtils.normalizeNumber("12345"))
    }
}
