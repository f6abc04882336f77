/*
 * A single function object whose behaviour depends on kind, and it casts captured and the argument
 * to the types that kind expects. A mismatched pairing throws ClassCastException.
 */
package messaging

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusProperties
import app.window.DialogDismissAction

class SubscriptionLambda(private val captured: Any, private val kind: Int) : (Any?) -> Any? {

    public override fun invoke(p0: Any?): Any? {
        return when (kind) {
            // Drops the subscription from the transport's map and then dispatches a "complete"
            // event built from the message.
            0 -> { // Complete
                val message = p0 as Nc.i_2
                // Uses the "subscriptionId" entry when it is a String, and otherwise falls back to
                // the message's own field.
                val subscriptionId = (message.a()["subscriptionId"] as? String) ?: message.c
                val transport = captured as PhoenixNetworkTransport
                transport.subscriptions.remove(subscriptionId)
                transport.dispatch(transport.createEvent(message, "complete"))
                Unit
            }
            // The effect scope is only type-checked. The returned value is a DialogDismissAction
            // tagged 1.
            1 -> {
                p0 as DisposableEffectScope
                DialogDismissAction(captured as x.c0_2, 1)
            }
            else -> {
                val focusProperties = p0 as FocusProperties
                // canFocus is false exactly when a() on the captured object returns 1.
                focusProperties.canFocus = !((captured as l0.b_2).a() == 1)
                Unit
            }
        }
    }
}
