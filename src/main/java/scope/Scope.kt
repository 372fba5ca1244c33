package scope

/** A member scope, served by kotlin-reflect. */
typealias Scope = kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
