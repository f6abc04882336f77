/*
 * Subtracts each incoming number from a shared float and passes the new running total to the
 * callback.
 */
package app.common

import kotlin.jvm.internal.Ref

class ScrollDeltaLambda(
    val ref: Ref.FloatRef,
    val callback: (Float) -> Unit
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val floatValue = (value as Number).toFloat()
        ref.element -= floatValue
        callback(ref.element)
    }
}
