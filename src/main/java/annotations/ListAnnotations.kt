/*
 * Wraps a fixed list of annotation descriptors. Lookups scan the list in order through the shared
 * helpers, and emptiness comes straight from the list.
 */
package annotations

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName

class ListAnnotations(val annotations: List<AnnotationDescriptor>) : Annotations {
    override fun isEmpty(): Boolean {
        return this.annotations.isEmpty()
    }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        // Returns the first matching descriptor when the list holds duplicates.
        return Annotations.AnnotationsHelper.findAnnotation(this, fqName)
    }

    override fun hasAnnotation(fqName: FqName): Boolean {
        return Annotations.AnnotationsHelper.hasAnnotation(this, fqName)
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        return annotations.iterator()
    }

    override fun toString(): String {
        return annotations.toString()
    }
}
