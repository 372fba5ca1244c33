package annotations

import builtins.KotlinBuiltIns
import constants.ConstantValue
import descriptors.SourceElement
import names.FqName
import names.Name
import types.KotlinType

class AnnotationDescriptorImpl(
    val builtIns: KotlinBuiltIns, override val fqName: FqName,
    allValueArguments: Map<Name, ConstantValue<*>>
) : AnnotationDescriptor {
    override val allValueArguments: Map<Name, ConstantValue<*>>
        get() = valueArguments
    private val valueArguments: Map<Name, ConstantValue<*>> = allValueArguments
    /**
     * Resolved on first access. PUBLICATION lets concurrent callers compute it more than once, but
     * only the first result is kept.
     */
    override val type: KotlinType by lazy(LazyThreadSafetyMode.PUBLICATION) {
        builtIns.findClassByFqName(fqName).defaultType
    }

    /**
     * These descriptors never carry a source element.
     */
    override val source: SourceElement
        get() = SourceElement.NO_SOURCE
}
