/*
 * Pins toString: Applink or Unclassified by the flag, with the label in brackets only when it is
 * non-null.
 */
package app.links

import org.junit.Assert.assertEquals
import org.junit.Test

class AppLinkInfoTest {
    @Test
    fun labelsByKind() {
        assertEquals("Applink(label)", AppLinkInfo("label", true).toString())
        assertEquals("Unclassified(label)", AppLinkInfo("label", false).toString())
        assertEquals("Unclassified", AppLinkInfo(null, false).toString())
    }
}
