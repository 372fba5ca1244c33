/*
 * Checks that a text appearance read from a Material badge style is applied to a paint, and that
 * font-load results reach that paint. The first test calls applyTextAppearance and then reads both
 * the appearance's parsed fields and the paint. The second drives DelegatingFontCallback and
 * TypefaceCallback by hand to see which typefaces each one passes on.
 */
package app.text

import android.graphics.Typeface
import android.text.TextPaint
import android.view.ContextThemeWrapper
import com.google.android.material.R
import appearance.FontLoadCallback
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextAppearanceTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
    private val appearance = TextAppearance(context, R.style.Base_TextAppearance_MaterialComponents_Badge)

    @Test
    fun appliesStyleToPaint() {
        val paint = TextPaint()
        // Stays null unless onFontLoaded runs; asserting true afterwards shows the font was
        // delivered synchronously, inside the applyTextAppearance call.
        var fromCache: Boolean? = null
        appearance.applyTextAppearance(context, paint, object : FontLoadCallback() {
            override fun onFontLoaded(typeface: Typeface, fontResolvedSynchronously: Boolean) {
                fromCache = fontResolvedSynchronously
            }
            // Any failure to load the font fails the test at once.
            override fun onFontLoadFailed(reason: Int) = fail()
        })
        assertEquals(true, fromCache)
        assertEquals(Typeface.BOLD, appearance.textStyle)
        assertEquals("sans-serif-medium", appearance.fontFamily)
        // assertSame, so the paint holds the very typeface object the appearance built.
        assertSame(appearance.typeface, paint.typeface)
        assertEquals(10f, paint.textSize, 0.01f)
        assertEquals(0xFFFFFFFF.toInt(), paint.color)
        assertEquals(0.0893f, paint.letterSpacing, 0.0001f)
    }

    @Test
    fun forwardsLoadedFontsUnlessCancelled() {
        val paint = TextPaint()
        val applied = mutableListOf<Typeface>()
        val callback = TypefaceCallback({ applied.add(it) }, Typeface.SERIF)
        // A typeface loaded through the delegating callback goes straight onto the paint.
        DelegatingFontCallback(appearance, paint, callback).onFontLoaded(Typeface.MONOSPACE, false)
        assertSame(Typeface.MONOSPACE, paint.typeface)
        // A failure hands the callback's fallback, SERIF, to the lambda.
        callback.onFontLoadFailed(1)
        callback.cancelled = true
        // Once cancelled, a later load is not forwarded, so the list holds only MONOSPACE and then
        // SERIF.
        callback.onFontLoaded(Typeface.SANS_SERIF, true)
        assertEquals(listOf(Typeface.MONOSPACE, Typeface.SERIF), applied)
    }
}
