package app.markers

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Must be subclassed with a concrete type argument, or the ParameterizedType cast fails at
 * construction.
 */
@Suppress("UNCHECKED_CAST")
open class MarkerBinderFactory<I: Button2>(
    val factory: ConversationEffect<I>
) {
    // Resolved from the type argument the subclass passes for I
    val itemType = (this::class.java.genericSuperclass as ParameterizedType)
        .actualTypeArguments.first() as Class<I>
}
