/*
 * Blends two packed ARGB colors by decoding the RGB channels from sRGB to linear light, blending
 * each channel with MathUtils.lerp, and encoding the result back to sRGB. Alpha is blended
 * directly, without any curve. The same object also supplies the current ColorConfig config,
 * launches coroutines in GlobalScope, and builds an empty ArrayDeque for each ObjectConstructor
 * request.
 */
package app.color

import app.config.ColorConfig
import com.google.gson.internal.ObjectConstructor
import app.math.MathUtils
import app.source.ValueSource
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.ArrayDeque

object ColorInterpolator : ConfigProvider, ValueSource, ObjectConstructor<Any> {
    @JvmStatic
    fun interpolateColor(f: Float, color0: Int, color1: Int): Int {
        // Equal inputs return unchanged, which skips the conversion round trip and any rounding
        // drift.
        if (color0 == color1) {
            return color0
        }

        // ushr keeps alpha unsigned; with shr, 0xFF000000 would give -1 instead of 255.
        val a0 = (color0 ushr 24) / 255f
        val r0 = srgbToLinear((color0 shr 16 and 0xFF) / 255f)
        val g0 = srgbToLinear((color0 shr 8 and 0xFF) / 255f)
        val b0 = srgbToLinear((color0 and 0xFF) / 255f)

        val a1 = (color1 ushr 24) / 255f
        val r1 = srgbToLinear((color1 shr 16 and 0xFF) / 255f)
        val g1 = srgbToLinear((color1 shr 8 and 0xFF) / 255f)
        val b1 = srgbToLinear((color1 and 0xFF) / 255f)

        val a = MathUtils.lerp(a1, a0, f, a0)
        val r = MathUtils.lerp(r1, r0, f, r0)
        val g = MathUtils.lerp(g1, g0, f, g0)
        val b = MathUtils.lerp(b1, b0, f, b0)

        val RFloat = linearToSrgb(r)
        val GFloat = linearToSrgb(g)
        val BFloat = linearToSrgb(b)

        // Each channel is rounded back to 0–255 and shifted into place, so r = 1.0 becomes 255 shl
        // 16 = 0x00FF0000.
        val RInt = Math.round(RFloat * 255.0f) shl 16
        val GInt = Math.round(GFloat * 255.0f) shl 8
        val BInt = Math.round(BFloat * 255.0f)
        val AInt = Math.round(a * 255.0f) shl 24
        return AInt or RInt or GInt or BInt
    }

    // Runs the block in GlobalScope; Dispatchers.Default is used when the context has no dispatcher.
    @JvmStatic
    fun launchCoroutine(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return GlobalScope.launch(context, block = block)
    }

    @JvmStatic
    fun srgbToLinear(component: Float): Float {
        val a = 0.055f
        // The piecewise sRGB decode is linear below 0.04045 and ((c + 0.055) / 1.055)^2.4 above
        // it, so 0.5 maps to about 0.214.
        return if (component <= 0.04045f) component / 12.92f else ((component + a) / (a + 1.0f)).toDouble()
            .pow(2.4f.toDouble()).toFloat()
    }

    @JvmStatic
    fun linearToSrgb(component: Float): Float {
        val a = 0.055f
        // This is the inverse curve, so 0.214 maps back to about 0.5.
        return if (component <= 0.0031308f) component * 12.92f else (component.toDouble()
            .pow((1.0f / 2.4f).toDouble()) * 1.055f - a).toFloat()
    }

    override fun getConfig(): Any? {
        return ColorConfig.instance.current().config()
    }

    override fun construct(): Any {
        return ArrayDeque<Any>()
    }
}
