/*
 * Checks that each ClashStartOptions object keeps its own field values, and that equals, hashCode
 * and toString take all four fields into account.
 */
package clash

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** The option fields live in the native library, per object. */
class ClashStartOptionsTest {
    private fun options(home: String, udp: Boolean) = ClashStartOptions().apply {
        homeDir = home
        socksListener = "127.0.0.1:1080"
        trojanProxyServer = "127.0.0.1:1081"
        trojanProxyServerUdpEnabled = udp
    }

    @Test
    fun fieldsAreKeptPerObjectAndCompared() {
        val a = options("/d", true)
        val b = options("/d", true)
        val c = options("/e", true)
        assertEquals("/d", a.homeDir)
        assertEquals("/e", c.homeDir)
        assertEquals(true, a.trojanProxyServerUdpEnabled)
        // Equal contents give equal objects and hash codes; a different home dir, a different UDP
        // flag or a cleared listener each break equality.
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, c)
        assertNotEquals(a, options("/d", false))
        b.socksListener = null
        assertNotEquals(a, b)
        // toString lists every field as Name:value, each followed by a comma, including the last
        // one.
        assertEquals(
            "ClashStartOptions{HomeDir:/d,SocksListener:127.0.0.1:1080,TrojanProxyServer:127.0.0.1:1081,TrojanProxyServerUdpEnabled:true,}",
            a.toString()
        )
    }
}
