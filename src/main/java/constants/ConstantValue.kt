package constants

/** A constant annotation argument, served by kotlin-reflect. */
typealias ConstantValue<T> = kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue<T>
