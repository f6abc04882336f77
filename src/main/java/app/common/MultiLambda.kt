/*
 * Routes every call through one invoke. The action number chosen at construction decides how arg1,
 * arg2 and the incoming value are cast and used. Each branch assumes its own argument types, so a
 * mismatched action and arguments fail with ClassCastException. Branches 1 and 2 read from the
 * value, and the others also change objects passed in as arguments: the float ref, the composition
 * and set, or the tracker's map.
 */
package app.common

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.collection.IdentityArraySet
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import messages.ServerMessage
import requests.GraphQlRequest
import subscriptions.SubscriptionTracker

/**
 * One callback class for several actions: 0 scroll delta, 1 back key clears selection,
 * 2 scroll to index, 3 record a written value, otherwise map a subscription to its request.
 */
class MultiLambda(
    val action: Int,
    val arg1: Any?,
    val arg2: Any?
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any = when (action) {
        0 -> {
            val floatValue = (value as Number).toFloat()
            // The new delta is the stored float minus the incoming value, and it replaces the
            // stored float. Example: a stored 10 and an incoming 4 store 6 and pass 6 to the
            // callback.
            val delta = (arg1 as Ref.FloatRef).element - floatValue
            arg1.element = delta
            (arg2 as (Float) -> Unit)(delta)
            Unit
        }
        1 -> {
            val keyEvent = value as KeyEvent
            val event = keyEvent.nativeKeyEvent
            // Deselects only on the key-up of that key, and only while the selection handle is
            // showing; every other event returns false.
            if ((arg1 as TextFieldState).handleState == HandleState.Selection && event.keyCode == 4 &&
                keyEvent.type == KeyEventType.KeyUp
            ) {
                (arg2 as TextFieldSelectionManager).deselect(null)
                true
            } else {
                false
            }
        }
        2 -> {
            val index = (value as Number).toInt()
            val state = arg2 as LazyListState
            (arg1 as CoroutineScope).launch { state.animateScrollToItem(index) }
            Unit
        }
        3 -> {
            val data = value as Any
            (arg1 as ControlledComposition).recordWriteOf(data)
            (arg2 as IdentityArraySet<Any>?)?.add(data)
            Unit
        }
        else -> {
            // A message with no payload, or with no subscriptionId string, leaves the tracker
            // unchanged. Otherwise the subscription id is mapped to the request's UUID as text,
            // and any earlier entry for that id is replaced.
            val payload = (value as ServerMessage).payload
            (payload?.get("subscriptionId") as String?)?.let {
                (arg1 as SubscriptionTracker).requestIds.put(it, (arg2 as GraphQlRequest).requestUuid.toString())
            }
            Unit
        }
    }
}
