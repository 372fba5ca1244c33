package builtins

/** The Kotlin built-ins, served by kotlin-reflect. */
typealias KotlinBuiltIns = kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
