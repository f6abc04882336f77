/*
 * Groups several one-argument actions into one Function1 picked by kind. Both target and p1 are
 * cast per kind, so mismatched types throw ClassCastException only on invoke. The kinds forward a
 * string, load the next orders page, handle a channel error, count derived-state composition,
 * resolve a lookup key, and build a throwable by reflection.
 */
package chat.conversation.compose

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.DerivedState
import app.core.tracking.TrackedLauncher
import app.ui.text.CommonUtils
import app.orders.ui.OrdersComposeViewModel
import app.orders.ui.LoadNextPageContinuation
import keys.LookupKey
import orders.presentation.OrdersComposeViewState
import org.phoenixframework.Channel
import phoenix.ChannelError
import resolve.Lookup
import java.lang.reflect.Constructor

@Suppress("unused")
class MultiActionLambda(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { p1 as String; (target as Function1<String, Unit>).invoke(p1) }
        1 -> {
            p1 as OrdersComposeViewState
            target as OrdersComposeViewModel
            val scope = CommonUtils.scopeOf(target)
            val loadNextPage = LoadNextPageContinuation(p1, target, null)
            // The next-page coroutine runs in the view model's scope and is launched through
            // TrackedLauncher with the view model's request tracker.
            TrackedLauncher.launch(scope, target.requestTracker, loadNextPage)
            Unit
        }
        2 -> { p1 as ChannelError; target as Channel; with(target) {
            socket.logItems("Channel: error $topic ${p1.reason()}")
            // A failure while joining clears the pending join push: its buffered send, its reply
            // binding and its ref fields. A later rejoin therefore starts from an empty push.
            if (state == Channel.State.JOINING) {
                val push = joinPush
                val ref = push.ref
                if (ref != null) {
                    // Drop the buffered join so it is not sent again on reconnect
                    socket.sendBuffer = socket.sendBuffer.filter { it.first != ref }.toMutableList()
                }
                val refEvent = push.refEvent
                if (refEvent != null) {
                    push.channel.bindings.removeAll { it.event == refEvent }
                }
                push.ref = null
                push.refEvent = null
                push.receivedMessage = null
            }
            state = Channel.State.ERRORED
            // A rejoin is scheduled only while the socket is connected; otherwise the channel just
            // stays ERRORED.
            if (socket.isConnected) {
                rejoinTimer.scheduleTimeout()
            }
        }
            Unit
        }
        // Each call raises the composer's childrenComposing count by one; the derived state
        // argument is only type-checked.
        3 -> { p1 as DerivedState<*>; (target as ComposerImpl).childrenComposing++; Unit }
        4 -> Lookup.resolve(target as Lookup, p1 as LookupKey)
        else -> { p1 as Throwable; try { (target as Constructor<*>).newInstance(p1) as Throwable? } catch (e: Throwable) { null } }
    }
}
