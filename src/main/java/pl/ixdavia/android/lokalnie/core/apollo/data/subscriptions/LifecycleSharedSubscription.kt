/*
 * Turns lifecycle callbacks into sharing commands: a writes START and c writes STOP into one value
 * flow, and command exposes that flow read-only as the start policy, ignoring the subscription
 * count.
 */
package pl.ixdavia.android.lokalnie.core.apollo.data.subscriptions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import flowutil.FlowOps
import kotlinx.coroutines.flow.SharingCommand
import valueflow.DataFlow
import valueflow.MutableValueFlow
import valueflow.StartPolicy
import valueflow.ValueFlow
import valueflow.ValueFlows

class LifecycleSharedSubscription : DefaultLifecycleObserver, StartPolicy {

    /**
     * Starts at START, so sharing is active before any lifecycle callback arrives.
     */
    val commandFlow: MutableValueFlow<SharingCommand> = ValueFlows.create(SharingCommand.START)

    override fun c(owner: LifecycleOwner) {
        commandFlow.update(SharingCommand.STOP)
    }

    override fun a(owner: LifecycleOwner) {
        commandFlow.update(SharingCommand.START)
    }

    override fun command(subscriptionCount: ValueFlow<Int>): DataFlow<SharingCommand> {
        return FlowOps.readOnly(commandFlow)
    }
}
