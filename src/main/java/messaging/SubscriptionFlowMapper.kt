package messaging

import app.core.result.Result
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionFlowMapper<D : X3.P_2.a_2>(
    private val upstream: FlowCollector<Result<X3.f_2<D>>>
) : FlowCollector<X3.f_2<D>> {

    /**
     * Every item becomes Right; this mapper never emits Failure.
     */
    override suspend fun emit(value: X3.f_2<D>) {
        val resample = Result.Right(value)
        upstream.emit(resample)
    }
}
