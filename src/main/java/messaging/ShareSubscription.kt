package messaging

import app.core.result.Result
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
internal fun <D : X3.P_2.a_2> W3.a_2<D>.shareSubscription(
    networkStatusTracker: NetworkStatusTracker,
    isActive: Flow<Boolean>,
    sharingStarted: SharingStarted,
    bufferSize: Int
): SharedFlow<Result<X3.f_2<D>>> {
    // Restarts happen through transformLatest: each new (status, active) pair cancels the running
    // call and starts again.
    val bindToNetwork = ShareSubscriptionFlatMap(this)

    // An emission from either input re-evaluates, for example the network dropping while active
    // stops the call.
    return combine(
        networkStatusTracker.networkStatus,
        isActive,
        ::Pair
    ).transformLatest<Pair<NetworkStatus, Boolean>, Result<X3.f_2<D>>> { value ->
        bindToNetwork(this, value)
    }.shareIn(MainScope(), sharingStarted, bufferSize)
}
