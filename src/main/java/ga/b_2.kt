/*
 * Coroutine context key holding a cast function; b copies a b_2 base's own b, so chains end at the
 * first non-b_2 key.
 */
package ga

import kotlin.coroutines.CoroutineContext

abstract class b_2<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    safeCast: Function1<CoroutineContext.Element, E?>
) : CoroutineContext.Key<E> {
    @JvmField
    val a: Function1<CoroutineContext.Element, E?> = safeCast

    /**
     * Disambiguation key of the top-most key.
     */
    @JvmField
    val b: CoroutineContext.Key<*> = if (baseKey is b_2<*, *>) baseKey.b else baseKey
}
