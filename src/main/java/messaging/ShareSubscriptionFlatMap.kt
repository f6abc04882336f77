/*
 * Handles one combined (network status, active) value by emitting either the call's results or
 * nothing. When the call runs, its responses are wrapped in Result values, failures are retried
 * with growing waits, and any exception that still escapes becomes a Failure item.
 */
package messaging

import app.core.result.Result
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import app.core.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import network2.NetworkStatus

internal class ShareSubscriptionFlatMap<D : Operation.Data>(
    private val call: ApolloCall<D>
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<AppError, ApolloResponse<D>>>,
        value: Pair<NetworkStatus, Boolean>,
    ) {
        val (networkStatus, isActive) = value
        // Any other pair, such as active while the network is unavailable, yields an empty flow,
        // and emitAll then returns at once.
        val bindToNetworkFlow: Flow<Result<AppError, ApolloResponse<D>>> = when {
            isActive && networkStatus == NetworkStatus.Available -> {
                // Inside this branch the status is always Available, so the predicate keeps
                // retrying until transformLatest cancels this block.
                val delayLambda = ShareSubscriptionDelayLambda(networkStatus)
                // retryWhen passes a zero-based attempt, so the waits are 0 ms, then 1000 ms, then
                // 2000 ms, and so on.
                val retryingFlow = call.toFlow()
                    .retryWhen { _, attempt -> delayLambda(attempt) }
                // Each response passes through SubscriptionFlowMapper, which wraps it as a Right
                // result.
                flow<Result<AppError, ApolloResponse<D>>> {
                    retryingFlow.collect(SubscriptionFlowMapper(this))
                }
                    .catch { error ->
                        ShareSubscriptionErrorLambda<ApolloResponse<D>>().invoke(this, error)
                    }
            }
            else -> emptyFlow()
        }
        // Suspends until the chosen flow completes or is cancelled by the next combined value.
        collector.emitAll(bindToNetworkFlow)
    }
}
