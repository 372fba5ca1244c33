/*
 * Presents several annotation collections as one, in the order of the delegate list. Iteration,
 * search and emptiness checks all walk the delegates lazily and stop as soon as the answer is
 * known, so later delegates may never be touched.
 */
package annotations

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName

class CompositeAnnotations(val delegates: List<Annotations>) : Annotations {
    constructor(vararg delegates: Annotations) : this(delegates.toList())

    override fun isEmpty(): Boolean {
        var empty: Boolean
        // An empty delegate list counts as empty, and so does one whose delegates are all empty.
        // For example, [EMPTY, a list holding one annotation] stops at the second delegate and
        // returns false.
        if (this.delegates is Collection<*> && this.delegates.isEmpty()) {
            empty = true
        } else {
            val iterator: Iterator<*> = delegates.iterator()

            while (true) {
                if (!iterator.hasNext()) {
                    empty = true
                    break
                }
                val annotations = iterator.next() as Annotations
                if (!annotations.isEmpty()) {
                    empty = false
                    break
                }
            }
        }

        return empty
    }

    override operator fun iterator(): Iterator<AnnotationDescriptor> {
        // Flattens the delegates lazily, yielding all of one delegate's annotations before moving
        // on to the next.
        return delegates.asSequence().flatMap(ToAnnotationsFunction).iterator()
    }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        val found: Sequence<AnnotationDescriptor> =
            delegates.asSequence().mapNotNull(FindAnnotationFunction(fqName))
        val iterator = found.iterator()
        // Because the sequence is lazy, delegates after the first match are never searched, so a
        // match in an earlier delegate wins over later ones.
        return if (iterator.hasNext()) iterator.next() else null
    }

    override fun hasAnnotation(fqName: FqName): Boolean {
        for (annotations in delegates.asSequence()) {
            if (annotations.hasAnnotation(fqName)) {
                return true
            }
        }

        return false
    }

    companion object {
        object ToAnnotationsFunction : (Annotations) -> Sequence<AnnotationDescriptor> {
            override fun invoke(annotations: Annotations): Sequence<AnnotationDescriptor> {
                return annotations.asSequence()
            }
        }

        class FindAnnotationFunction(val fqName: FqName) : (Annotations) -> AnnotationDescriptor? {
            override fun invoke(annotations: Annotations): AnnotationDescriptor? {
                return annotations.findAnnotation(fqName)
            }
        }
    }
}
