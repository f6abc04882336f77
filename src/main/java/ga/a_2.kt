/*
 * Abstract coroutine context element keyed by its constructor argument; fold applies the operation
 * once to this element, and the other members defer to the interface defaults, with fold and plus
 * final.
 */
package ga

import kotlin.coroutines.CoroutineContext

abstract class a_2(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element {
    final override fun <R> fold(initial: R, operation: Function2<R, CoroutineContext.Element, R>): R =
        operation(initial, this)

    final override operator fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = super.get(key)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = super.minusKey(key)
}
