/*
 * Tests two helpers in CollectionUtils. union adds the items of the second collection that are not
 * yet present, in first-seen order. When the first argument is a set, union changes that set and
 * returns it. With a null first argument, union returns null for an empty second and a list of its
 * items otherwise. filterScopes drops null entries and MemberScope.Empty.
 */
package util

import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import org.junit.Assert.*
import org.junit.Test

class CollectionUtilsTest {
    @Test
    fun unionKeepsOrderAndReusesInputs() {
        // The "b" is kept once: [a, b] and [b, c] give [a, b, c].
        assertEquals(listOf("a", "b", "c"), CollectionUtils.union(listOf("a", "b"), listOf("b", "c"))!!.toList())
        val set = linkedSetOf("a")
        // The same set is returned, and the next line shows it was changed in place.
        assertSame(set, CollectionUtils.union(set, listOf("b")))
        assertEquals(setOf("a", "b"), set)
        // A null first argument with an empty second gives null, while [x] gives [x].
        assertNull(CollectionUtils.union(null, emptyList<String>()))
        assertEquals(listOf("x"), CollectionUtils.union(null, listOf("x")))
    }

    @Test
    fun filterScopesDropsNullAndEmpty() {
        // The built-ins package scope is a real, non-empty scope, so it is the one entry that
        // survives the filter.
        val scope = DefaultBuiltIns().builtInsPackageScope
        assertEquals(listOf(scope), CollectionUtils.filterScopes(listOf(scope, null, MemberScope.Empty.INSTANCE)))
    }
}
