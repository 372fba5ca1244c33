/*
 * Merges collections into an ordered set without copying when it can, and gathers member scopes
 * into a SmartList.
 */
package util

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList

object CollectionUtils {
    /**
     * Adds [collection] to [existing], reusing [existing] when it is already a LinkedHashSet.
     */
    @JvmStatic
    fun <T> union(existing: Collection<T>?, collection: Collection<T>): Collection<T>? {
        // An empty addition returns existing as is, even null; union(null, emptyList()) is null.
        if (collection.isEmpty()) {
            return existing
        }
        if (existing == null) {
            // The argument itself is returned, not copied, so any duplicates in it stay.
            return collection
        }
        if (existing is LinkedHashSet) {
            // An existing LinkedHashSet is changed in place, so whoever holds it sees the new
            // elements.
            existing.addAll(collection)
            return existing
        }
        // Other collections are copied first: [a, b, a] plus [c] gives [a, b, c], in insertion
        // order.
        val linkedHashSet = LinkedHashSet(existing)
        linkedHashSet.addAll(collection)
        return linkedHashSet
    }

    /**
     * Collects the non-null scopes, leaving out the empty one.
     */
    @JvmStatic
    fun filterScopes(scopes: Iterable<MemberScope?>): SmartList<MemberScope> {
        val filtered = SmartList<MemberScope>()
        for (scope in scopes) {
            // Empty is compared by identity, so only that exact instance is dropped.
            if (scope != null && scope !== MemberScope.Empty.INSTANCE) {
                filtered.add(scope)
            }
        }
        return filtered
    }
}
