/*
 * Zero-argument lambda whose kind selects both the work and the expected target type: 0 calls a
 * stored function, 1 dispatches an action on a ListingFragment's view model, 2 reads a PackedValue
 * out of a StateValue, and any other kind resolves the Java type of a reflected parameter.
 * Branches 0 and 1 return Unit.
 */
package chat.conversation.compose

import actions.ViewModelActionLambda
import app.ui.text.CommonUtils
import descriptors.ClassDeclaration
import descriptors.ReceiverDescriptor
import geometry.PackedValue
import java.lang.reflect.Type
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import reflect.ReflectParameter
import reflect.ReflectUtils
import reflect.ReflectionInternalError
import runtime.StateValue

class MultiCaseLambda(val target: Any, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val t = target
        return when (kind) {
            0 -> { (t as Function0<*>).invoke(); Unit }
            1 -> {
                val x = t as ListingFragment
                val c = x.viewModel
                val scope = CommonUtils.viewModelScope(c); c.dispatch(scope, ViewModelActionLambda(c, 1))
                Unit
            }
            // Reads the state's current value as a PackedValue and returns a PackedValue built
            // from its packedValue; a state holding any other type fails the cast.
            2 -> PackedValue(((t as StateValue<*>).value as PackedValue).packedValue)
            else -> {
                val parameter = t as ReflectParameter
                val descriptor = parameter.descriptor
                val isReceiver = descriptor is ReceiverDescriptor
                val callable = parameter.callable
                // Inherited (fake override) members resolve the receiver type from their containing class
                val isInheritedReceiver = isReceiver && ReflectUtils.instanceReceiverParameter(callable.descriptor) == descriptor && callable.descriptor.kind == CallableMemberDescriptor.Kind.FAKE_OVERRIDE

                // For an inherited receiver, the type is the Java class of the containing class,
                // and a missing class throws ReflectionInternalError; every other parameter takes
                // its type from the caller's parameterTypes at parameter.index.
                val type: Type? = if (isInheritedReceiver) {
                    val containingDeclaration = callable.descriptor.containingDeclaration
                    val receiverType = ReflectUtils.toJavaClass(containingDeclaration as ClassDeclaration)

                    receiverType ?: throw ReflectionInternalError("Cannot determine receiver Java type of inherited declaration: $descriptor")
                } else {
                    callable.caller.parameterTypes[parameter.index]
                }
                type
            }
        }
    }
}
