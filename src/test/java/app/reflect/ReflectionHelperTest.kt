/*
 * Tests that the reflection helpers return null instead of throwing for an unknown class, a
 * missing declared method or a receiver of the wrong type, and that they find non-public declared
 * methods such as isLatin1.
 */
package app.reflect

import org.junit.Assert.*
import org.junit.Test

class ReflectionHelperTest {
    @Test
    fun findsAndInvokesOrReturnsNull() {
        val string = ReflectionHelper.loadClass("java.lang.String")!!
        assertSame(String::class.java, string)
        assertNull(ReflectionHelper.loadClass("x.Y"))
        val length = ReflectionHelper.findPublicMethod(string, "length")!!
        assertEquals(3, ReflectionHelper.invokeMethod(string, length, "abc"))
        assertNotNull(ReflectionHelper.findDeclaredMethod(string, "isLatin1"))
        assertNull(ReflectionHelper.findDeclaredMethod(string, "missing"))
        assertNull(ReflectionHelper.invokeMethod(string, length, 42))
    }
}
