package types

/** The Kotlin type classes, served by kotlin-reflect. */
typealias KotlinType = kotlin.reflect.jvm.internal.impl.types.KotlinType

typealias SimpleType = kotlin.reflect.jvm.internal.impl.types.SimpleType
