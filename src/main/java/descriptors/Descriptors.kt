package descriptors

/** The Kotlin descriptor types, served by kotlin-reflect. */
typealias SourceElement = kotlin.reflect.jvm.internal.impl.descriptors.SourceElement

typealias ModuleDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
