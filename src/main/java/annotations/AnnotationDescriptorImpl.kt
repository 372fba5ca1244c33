/*
 * Describes an annotation with a fixed name and argument map. It resolves its type lazily from the
 * built-ins and reports no source element.
 */
package annotations

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class AnnotationDescriptorImpl(
    val builtIns: KotlinBuiltIns, private val fqName: FqName,
    allValueArguments: Map<Name, ConstantValue<*>>
) : AnnotationDescriptor {
    override fun getFqName(): FqName = fqName

    override fun getAllValueArguments(): Map<Name, ConstantValue<*>> =
        valueArguments
    private val valueArguments: Map<Name, ConstantValue<*>> = allValueArguments
    /**
     * PUBLICATION mode lets concurrent first calls each run the lookup, but only one result is
     * kept and returned to every caller afterwards.
     */
    private val resolvedType: KotlinType by lazy(LazyThreadSafetyMode.PUBLICATION) {
        builtIns.getBuiltInClassByFqName(fqName).defaultType
    }

    override fun getType(): KotlinType = resolvedType

    override fun getSource(): SourceElement =
        SourceElement.NO_SOURCE
}
