/*
 * Tests colour helpers: blending in linear light, sRGB conversion, Lottie colour parsing, a
 * descendant-only view search, and small deque, coroutine, name-mangling and interrupt utilities.
 */
package app.color

import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.airbnb.lottie.parser.moshi.JsonReader
import kotlin.reflect.full.createType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ColorTest {
    @Test
    fun interpolatesInLinearSpace() {
        // Black and white blend at 0.5 in linear space: each channel becomes 0.5 linear, about
        // 0.735 in sRGB, or 188 (0xBC), not 0x80.
        assertEquals(0xFFBCBCBC.toInt(), ColorInterpolator.interpolateColor(0.5f, 0xFF000000.toInt(), 0xFFFFFFFF.toInt()))
        // Alpha is blended directly, 0x00 to 0xFF giving 0x80, while red and blue each pass
        // halfway in linear space and land on 0xBC.
        assertEquals(0x80BC00BC.toInt(), ColorInterpolator.interpolateColor(0.5f, 0x00FF0000, 0xFF0000FF.toInt()))
        assertEquals(0.214f, ColorInterpolator.srgbToLinear(0.5f), 0.001f)
        assertEquals(0.5f, ColorInterpolator.linearToSrgb(0.214f), 0.001f)
    }

    @Test
    fun constructsAndLaunches() {
        val deque = ColorInterpolator.construct()
        assertTrue(deque is java.util.ArrayDeque<*> && deque.isEmpty() && deque !== ColorInterpolator.construct())
        var ran = false
        runBlocking { ColorInterpolator.launchCoroutine { ran = true }.join() }
        assertTrue(ran)
    }

    @Test
    fun parsesLottieColors() {
        // The arrays show that red, green and blue all at most 1 are scaled by 255 (0.5 becomes
        // 0x7F), larger values are used as they are, a missing alpha is 1 (0xFF scaled, 0x01
        // unscaled), and alpha 128 stays 0x80.
        fun parse(json: String) = ColorTypeAdapter().parse(JsonReader.of(Buffer().writeUtf8(json)), 1f)
        assertEquals(0xFFFF7F00.toInt(), parse("[1, 0.5, 0]"))
        assertEquals(0x01FF8000, parse("[255, 128, 0]"))
        assertEquals(0x80FF0000.toInt(), parse("[1, 0, 0, 128]"))
    }

    @Test
    fun findsDescendantsOnly() {
        val context = RuntimeEnvironment.getApplication()
        val child = View(context).apply { id = 2 }
        val root = FrameLayout(context).apply { id = 1; addView(FrameLayout(context).apply { addView(child) }) }
        // The search covers descendants only: root's own id 1 is not found, nor is child found
        // when it is itself the root.
        assertSame(child, ColorTypeAdapter.findViewByIdRecursive(root, 2))
        assertNull(ColorTypeAdapter.findViewByIdRecursive(root, 1))
        assertNull(ColorTypeAdapter.findViewByIdRecursive(child, 2))
    }

    @Test
    fun specialTypesAndInterrupts() {
        fun type(k: kotlin.reflect.KClass<*>, n: Int = 0) = k.createType(List(n) { kotlin.reflect.KTypeProjection.STAR })
            .let { it.javaClass.getMethod("getType").invoke(it) as KotlinType }
        assertTrue(ColorTypeAdapter.requiresFunctionNameManglingInParameterTypes(type(UInt::class)))
        assertFalse(ColorTypeAdapter.requiresFunctionNameManglingInParameterTypes(type(Result::class, 1)))
        assertFalse(ColorTypeAdapter.requiresFunctionNameManglingInParameterTypes(type(String::class)))
        // Thread.interrupted() reads and clears the flag, so the RuntimeException case starts
        // cleared and shows that only InterruptedException sets it.
        ColorTypeAdapter.restoreInterrupt(InterruptedException())
        assertTrue(Thread.interrupted())
        ColorTypeAdapter.restoreInterrupt(RuntimeException())
        assertFalse(Thread.interrupted())
    }
}
