/*
 * Reads a color from JSON as three or four numbers, either bare or wrapped in an array, and packs
 * it into an Android ARGB int. Components of at most 1 are treated as fractions of 255. The
 * companion holds separate static helpers: a view search one level below a group, a check over
 * Kotlin type descriptors for inline-class parameter types, and interrupt restoration.
 */
package app.color

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.config.ColorConfig
import com.airbnb.lottie.parser.moshi.JsonReader
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

class ColorTypeAdapter() : ConfigProvider {
    override fun getConfig(): Any? {
        return ColorConfig.instance.current().defaultConfig()
    }

    fun parse(reader: JsonReader, scale: Float): Int {
        var needClosing = false
        // The brackets are optional, and bare numbers are read from the reader's current position.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray()
            needClosing = true
        }
        val r = reader.nextDouble()
        val g = reader.nextDouble()
        val b = reader.nextDouble()

        // Alpha is optional and defaults to 1.0 when the next token is not a number.
        val a: Double = if (reader.peek() == JsonReader.Token.NUMBER) {
            reader.nextDouble()
        } else {
            1.0
        }

        // endArray runs only when beginArray was consumed, which keeps the reader's nesting
        // balanced.
        if (needClosing) {
            reader.endArray()
        }

        // If any of r, g or b exceeds 1, every component is taken as an already scaled 0–255 value
        // and truncated, so [255, 128, 0] gives 0xFF8000 in RGB.
        if (!(r <= 1.0 && g <= 1.0 && b <= 1.0)) {
            return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
        }

        // Components given in [0, 1] are scaled to [0, 255]
        val r1 = (r * 255f).toInt()
        val g1 = (g * 255f).toInt()
        val b1 = (b * 255f).toInt()
        // Alpha is scaled only when it is at most 1, so 0.5 gives 127 because toInt truncates
        // 127.5, while 200 stays 200.
        val a1 = if (a <= 1.0) {
            (a * 255f).toInt()
        } else {
            a.toInt()
        }

        return Color.argb(a1, r1, g1, b1)
    }

    companion object {
        @JvmStatic
        fun findViewByIdRecursive(view: View?, id: Int): View? {
            // A view that is not a ViewGroup yields null, even if its own id matches.
            if (view !is ViewGroup) {
                return null
            } else {
                val size = view.childCount

                for (i in 0 until size) {
                    val child = view.getChildAt(i)
                    // findViewById searches each child's whole subtree, but the group's own id is
                    // never checked.
                    val result = child.findViewById<View>(id)
                    if (result != null) {
                        return result
                    }
                }
                return null
            }
        }

        // True for a matching class type, or for a type parameter whose upper bound matches
        @JvmStatic
        fun requiresFunctionNameManglingInParameterTypes(type: KotlinType): Boolean {
            val classifier: ClassifierDescriptor? = type.constructor.declarationDescriptor
            var result = true
            // A class matches only when it is an inline class whose fully qualified name is not
            // StandardNames.RESULT_FQ_NAME.
            val matches = classifier != null &&
                InlineClassesUtilsKt.isInlineClass(classifier) &&
                DescriptorUtilsKt.getFqNameSafe(classifier as ClassDescriptor) != StandardNames.RESULT_FQ_NAME
            if (!matches) {
                val typeParameter = type.constructor.declarationDescriptor as? TypeParameterDescriptor
                // The check recurses through representative upper bounds until it reaches a
                // non-parameter type.
                if (typeParameter == null || !requiresFunctionNameManglingInParameterTypes(TypeUtilsKt.getRepresentativeUpperBound(typeParameter))) {
                    result = false
                }
            }
            return result
        }

        @JvmStatic
        fun restoreInterrupt(e: Throwable?) {
            // Setting the interrupt flag again lets code further up the stack see the interruption
            // after it has been caught here.
            if (e is InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }

        @JvmField
        val INSTANCE = ColorTypeAdapter()

        @JvmField
        val instanceB = ColorTypeAdapter()

        @JvmField
        var cachedInstance: ColorTypeAdapter? = null
    }
}
