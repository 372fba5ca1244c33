/*
 * Defines a searchable collection of annotation descriptors and one shared empty instance. It also
 * provides helpers that do lookup by a linear scan over the iterator, so implementations can
 * delegate to them.
 */
package annotations

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName

interface Annotations : Iterable<AnnotationDescriptor> {
    fun isEmpty(): Boolean

    fun findAnnotation(fqName: FqName): AnnotationDescriptor?

    fun hasAnnotation(fqName: FqName): Boolean

    companion object {
        /**
         * One shared instance serves every empty case.
         */
        val EMPTY: Annotations = EmptyAnnotations()
    }

    class EmptyAnnotations : Annotations {
        override fun isEmpty(): Boolean {
            return true
        }

        override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
            return null
        }

        override fun hasAnnotation(fqName: FqName): Boolean {
            // Routes through findAnnotation, which returns null here, so the result is always
            // false.
            return AnnotationsHelper.hasAnnotation(this, fqName)
        }

        override fun iterator(): Iterator<AnnotationDescriptor> {
            return emptyList<AnnotationDescriptor>().iterator()
        }

        override fun toString(): String {
            return "EMPTY"
        }

    }

    object AnnotationsHelper {
        fun hasAnnotation(annotations: Annotations, fqName: FqName): Boolean {
            return annotations.findAnnotation(fqName) != null
        }

        /**
         * Returns the first annotation whose fqName matches, in iteration order; later duplicates
         * are never seen, and an empty collection gives null.
         */
        fun findAnnotation(annotations: Annotations, fqName: FqName): AnnotationDescriptor? {
            for (annotation: AnnotationDescriptor in annotations) {
                if (annotation.fqName == fqName) {
                    return annotation
                }
            }

            return null
        }
    }
}
