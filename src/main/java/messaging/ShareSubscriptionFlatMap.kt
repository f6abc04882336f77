package messaging

import app.core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import network2.NetworkStatus

internal class ShareSubscriptionFlatMap<D : X3.P_2.a_2>(
    private val call: W3.a_2<D>
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<X3.f_2<D>>>,
        value: Pair<NetworkStatus, Boolean>,
    ) {
        val (networkStatus, isActive) = value
        // When inactive or offline this emits nothing, and transformLatest has already cancelled
        // the previous call.
        val bindToNetworkFlow: Flow<Result<X3.f_2<D>>> = when {
            isActive && networkStatus == NetworkStatus.Available -> {
                val delayLambda = ShareSubscriptionDelayLambda(networkStatus)
                // Retries with a wait that grows with the attempt number.
                val retryingFlow = call.c()
                    .retryWhen { _, attempt -> delayLambda(attempt) }
                // Each item is emitted as Result.Right.
                flow<Result<X3.f_2<D>>> {
                    retryingFlow.collect(SubscriptionFlowMapper(this))
                }
                    .catch { error ->
                        ShareSubscriptionErrorLambda<X3.f_2<D>>().invoke(this, error)
                    }
            }
            else -> emptyFlow()
        }
        collector.emitAll(bindToNetworkFlow)
    }
}
