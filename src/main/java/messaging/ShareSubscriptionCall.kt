package messaging

import app.core.error.AppError
import app.core.result.Result
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import network2.NetworkStatusTracker

/**
 * The call-first form of [shareSubscription] (how its callers name it), with no replay buffer.
 */
internal fun <D : Operation.Data> shareSubscription(
    call: ApolloCall<D>,
    networkStatusTracker: NetworkStatusTracker,
    isActive: Flow<Boolean>,
    sharingStarted: SharingStarted,
): SharedFlow<Result<AppError, ApolloResponse<D>>> =
    call.shareSubscription(networkStatusTracker, isActive, sharingStarted, 0)
