/*
 * Turns an Apollo call into a shared stream of results that runs only while the network is
 * available and the caller's flag is true.
 */
package messaging

import app.core.result.Result
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import app.core.error.AppError
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import network2.NetworkStatus
import network2.NetworkStatusTracker

/**
 * Shares the results of this call. The call only runs while [isActive] emits true
 * and the network is available.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun <D : Operation.Data> ApolloCall<D>.shareSubscription(
    networkStatusTracker: NetworkStatusTracker,
    isActive: Flow<Boolean>,
    sharingStarted: SharingStarted,
    bufferSize: Int
): SharedFlow<Result<AppError, ApolloResponse<D>>> {
    // Decides for each (status, active) pair whether to run the call or emit nothing.
    val bindToNetwork = ShareSubscriptionFlatMap(this)

    // combine waits until both flows have emitted, then emits a pair on every change.
    // transformLatest cancels the previous inner collection on each new pair, so losing the
    // network or going inactive stops the running call. shareIn uses bufferSize as its replay
    // count and starts according to sharingStarted.
    return combine(
        networkStatusTracker.networkStatus,
        isActive,
        ::Pair
    ).transformLatest<Pair<NetworkStatus, Boolean>, Result<AppError, ApolloResponse<D>>> { value ->
        bindToNetwork(this, value)
    }.shareIn(MainScope(), sharingStarted, bufferSize)
}
