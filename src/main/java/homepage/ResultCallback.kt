/*
 * Adapts three callback interfaces onto a target held as Any and casts it in each method: bundles
 * go to a proxy's handler, payloads go into a holder's reference, and failures are wrapped in
 * Result.Failure for a result channel.
 */
package homepage

import android.os.Bundle
import app.core.result.Result
import app.util.callback.Payload
import app.util.callback.Receiver
import events.BundleHandler
import flows.ResultChannel
import holder.PayloadHolder
import holder.ProvidedValue
import proxy.DeferredProxy
import tasks.FailureListener

class ResultCallback(val target: Any) : BundleHandler, Receiver.Callback, FailureListener {
    override fun handle(bundle: Bundle) {
        (target as DeferredProxy).bundleHandler.handle(bundle)
    }

    override fun accept(payload: Payload) {
        val payloadHolder = target as PayloadHolder
        // The payload's value must be a ProvidedValue, or the cast throws.
        payloadHolder.reference.set(payload.get() as ProvidedValue)
    }

    override fun onFailure(exception: Exception) {
        val failure = Result.Failure(exception)
        kotlin.jvm.internal.j_2.E(target as ResultChannel, failure)
    }
}
