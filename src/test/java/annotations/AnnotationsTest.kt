/*
 * Tests the annotation containers and descriptor from the Kotlin reflection internals: lookup over
 * a list and over a composite of two, emptiness, and the type and source a built-in annotation
 * descriptor reports.
 */
package annotations

import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.FqName
import org.junit.Assert.*
import org.junit.Test

class AnnotationsTest {
    private val builtIns = DefaultBuiltIns()
    private val deprecated = FqName("kotlin.Deprecated")
    /**
     * first and second have the same content but are distinct objects, so assertSame shows which
     * of two matching entries a lookup returns.
     */
    private val first = AnnotationDescriptorImpl(builtIns, deprecated, emptyMap())
    private val second = AnnotationDescriptorImpl(builtIns, deprecated, emptyMap())

    @Test
    fun listAndCompositeFindTheFirstMatchAndReportEmptiness() {
        val list = ListAnnotations(listOf(first, second))
        assertSame(first, list.findAnnotation(deprecated))
        assertFalse(list.hasAnnotation(FqName("kotlin.Suppress")))
        assertTrue(ListAnnotations(emptyList()).isEmpty())

        // A composite whose only non-empty part is list must answer lookups from that part and
        // count as non-empty.
        val composite = CompositeAnnotations(Annotations.EMPTY, list)
        assertFalse(composite.isEmpty())
        assertSame(first, composite.findAnnotation(deprecated))
        assertTrue(composite.hasAnnotation(deprecated))
        assertTrue(CompositeAnnotations(Annotations.EMPTY, ListAnnotations(emptyList())).isEmpty())
    }

    @Test
    fun builtInDescriptorAndStringArrayType() {
        assertEquals(builtIns.getBuiltInClassByFqName(deprecated).defaultType, first.type)
        assertSame(SourceElement.NO_SOURCE, first.source)
        // Invoking the factory with the built-ins module must yield Array<String>: an array type
        // whose element type is the built-in String.
        val arrayType = StringArrayFactory(builtIns).invoke(builtIns.builtInsModule)
        assertTrue(KotlinBuiltIns.isArray(arrayType))
        assertEquals(builtIns.stringType, builtIns.getArrayElementType(arrayType))
    }
}
