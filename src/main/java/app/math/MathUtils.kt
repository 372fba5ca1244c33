package app.math

object MathUtils {
    /**
     * (x - y) * t + z; ColorInterpolator passes (end, start, fraction, start), a linear blend.
     */
    @JvmStatic
    fun lerp(x: Float, y: Float, t: Float, z: Float): Float = (x - y) * t + z
}
