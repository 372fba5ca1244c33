package names

/** The Kotlin descriptor names, served by kotlin-reflect. */
typealias FqName = kotlin.reflect.jvm.internal.impl.name.FqName

typealias Name = kotlin.reflect.jvm.internal.impl.name.Name
