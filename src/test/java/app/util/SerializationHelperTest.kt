/*
 * Covers three helpers: C-style byte escaping, supplier wrapping that picks a wrapper by whether
 * the supplier is Serializable and memoizes its value, and the two date formatters.
 */
package app.util

import internal.ByteSequence
import internal.SerializableSupplierWrapper
import internal.SupplierWrapper
import internal.ValueSupplier
import org.junit.Assert.*
import org.junit.Test

class SerializationHelperTest {
    @Test
    fun escapesBytesCStyle() {
        val bytes = byteArrayOf('A'.code.toByte(), '\n'.code.toByte(), 0xFF.toByte(), 0x1B, '"'.code.toByte(), 0x0B)
        val sequence = object : ByteSequence {
            override fun size() = bytes.size
            override fun byteAt(index: Int) = bytes[index]
        }
        // Trace: A stays as it is, the newline becomes \n, 0xFF becomes octal \377, 0x1B has no
        // short escape so becomes \033, the quote is backslashed and 0x0B becomes \v.
        assertEquals("A\\n\\377\\033\\\"\\v", SerializationHelper.escapeBytes(sequence))
    }

    @Test
    fun wrapsSuppliersOnceAndMemoizes() {
        var calls = 0
        val plain = ValueSupplier { ++calls }
        val wrapped = SerializationHelper.wrapSerializable(plain)
        assertTrue(wrapped is SupplierWrapper)
        // Wrapping an existing wrapper returns it unchanged instead of nesting it.
        assertSame(wrapped, SerializationHelper.wrapSerializable(wrapped))
        assertEquals(1, wrapped.get())
        // The second get still returns 1, so the underlying supplier ran only once.
        assertEquals(1, wrapped.get())
        val serializable = object : ValueSupplier, java.io.Serializable { override fun get() = "v" }
        assertTrue(SerializationHelper.wrapSerializable(serializable) is SerializableSupplierWrapper)
    }

    @Test
    fun formatsDates() {
        assertEquals("Thu, 1 Jan 1970 00:00:00 UTC", DateFormats.formatHttpDate(0))
        val zone = java.util.TimeZone.getDefault()
        try {
            // formatDate uses the default zone; pinning it to UTC makes 65000 ms read as 01:05,
            // and the finally block restores the zone for the other tests.
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"))
            assertEquals("01:05", DateFormats.formatDate(65000, "mm:ss"))
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }
}
