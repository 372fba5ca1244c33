package containers

/** The scope list, served by kotlin-reflect. */
typealias ScopeSet<T> = kotlin.reflect.jvm.internal.impl.utils.SmartList<T>
