// Stand-in for the lazy set of Firebase components (package-private in the served firebase-components):
// the values once they are resolved, and the providers that wait until then.
package results

import com.google.firebase.inject.Provider

class ResultCollector {
    /** The resolved values; null while the set is not yet resolved. */
    @Volatile
    var values: MutableCollection<Any?>? = null

    /** Providers added before the set is resolved. */
    val pending: MutableCollection<Provider<*>> = LinkedHashSet()
}
