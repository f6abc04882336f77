package app.unreadcount

import app.core.error.AppError
import app.core.error.toAppError
import app.core.result.Result
import app.graphql2.UnreadThreadsCountQuery
import app.graphql2.UnreadThreadsCountSubscription
import apollo3.unwrap
import app.session.SessionRepository
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import messaging.shareSubscription
import network2.NetworkStatusTracker

/**
 * The unread-threads count of the messages tab badge (BadgeCountReducer): the count now (read again on each
 * session change: login, logout), then each change the server pushes while the user is signed in and online. A failed request comes as a
 * Failure, which the badge shows as 0; a dropped live stream leaves the last count standing.
 */
class ObserveUnreadThreadsCountUseCase(
    private val apolloClient: ApolloClient,
    networkStatusTracker: NetworkStatusTracker,
    private val sessionManager: SessionRepository,
    sharingStarted: kotlinx.coroutines.flow.SharingStarted,
) {
    private val changes = shareSubscription(
        apolloClient.subscription(UnreadThreadsCountSubscription()),
        networkStatusTracker,
        sessionManager.sessionActive.map { it.authorized },
        sharingStarted,
    )

    fun observe(): Flow<Result<AppError, UnreadThreadsCount>> = sessionManager.sessionActive.map { it.authorized }.distinctUntilChanged().flatMapLatest { flow {
        emit(
            try {
                Result.Right(UnreadThreadsCount(apolloClient.query(UnreadThreadsCountQuery()).execute().unwrap().unreadThreadsCount?.count))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.Failure(e.toAppError())
            }
        )
        emitAll(changes.mapNotNull { result ->
            (result as? Result.Right)?.value?.data?.unreadThreadsCountChanges?.let { Result.Right(UnreadThreadsCount(it.count)) }
        })
    } }
}
