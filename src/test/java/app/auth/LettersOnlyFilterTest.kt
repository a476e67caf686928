/*
 * Checks that LettersOnlyFilter on an EditText keeps letters and spaces and refuses appended text
 * that holds a digit.
 */
package app.auth

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sign-up name field takes letters and spaces only (AuthFragment installs this filter). */
@RunWith(RobolectricTestRunner::class)
class LettersOnlyFilterTest {
    @Test
    fun nameFieldKeepsLettersAndDropsAChunkWithADigit() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.filters = arrayOf(LettersOnlyFilter())
        field.append("Asha Rao")
        // Both a lone digit and "x1" are dropped: the whole appended chunk goes, not just its
        // digit.
        field.append("7")
        field.append("x1")
        assertEquals("Asha Rao", field.text.toString())
    }
}
