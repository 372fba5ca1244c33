/*
 * Builds the invariant Array<String> type for a module, taking the array type from the module's
 * built-ins but the String element type from the built-ins given at construction.
 */
package annotations

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.Variance

class StringArrayFactory(builtIns: KotlinBuiltIns) : (ModuleDescriptor) -> SimpleType {

    val builtIns = builtIns

    override fun invoke(module: ModuleDescriptor): SimpleType {
        return module.builtIns.getArrayType(Variance.INVARIANT, builtIns.stringType)
    }

}
