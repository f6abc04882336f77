/*
 * Turns a source of follow-status updates into a plain stream of follow states, and maps the reply
 * to a follow or unfollow request onto the same state type. Items from followingOfferDao.offers
 * pass through two wrapping flows. FollowingOfferFlow converts each successful response into a
 * FollowingOfferState and passes failures through unchanged. FollowingIdsFlow then drops the
 * failures. Both wrappers are cold, so nothing is read from the source until followingIdsFlow is
 * collected, and each collect call collects the upstream again.
 */
package app.following.data

import com.apollographql.apollo3.api.ApolloResponse
import apollo3.datum
import app.core.error.AppError
import app.following.domain.FollowingOfferRepository
import app.graphql2.FollowingStatusChangesSubscription
import app.graphql2.SetFollowingMutation
import app.tracking.following.FollowingOfferState
import app.core.result.Result as Either
import following.offers.FollowingOfferSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FollowingRepositoryImpl(
    private val followingOfferDao: FollowingOfferSource
) : FollowingOfferRepository {

    /**
     * The chain is built once per repository and holds no data itself; every collector of this
     * property triggers its own pass over followingOfferDao.offers.
     */
    override val followingIdsFlow: FollowingIdsFlow =
        FollowingIdsFlow(
            upstream = FollowingOfferFlow(
                upstream = followingOfferDao.offers
            )
        )

    override suspend fun setFollowing(
        offerId: String,
        isFollowing: Boolean
    ): FollowingOfferState {
        val response = followingOfferDao.getOfferState(offerId, isFollowing)
        val setFollowing: SetFollowingMutation.SetFollowing = response.datum().setFollowing
        // The returned state is built from the mutation's echoed offerId and state, not from the
        // arguments, and offerId is turned into text with toString().
        return FollowingOfferState(
            offerId = setFollowing.offerId.toString(),
            following = setFollowing.state
        )
    }

    /**
     * Sits between the raw source and FollowingIdsFlow, keeping the success-or-failure wrapper so
     * that errors are still visible at this stage.
     */
    class FollowingOfferFlow(
        private val upstream: Flow<Either<AppError, ApolloResponse<FollowingStatusChangesSubscription.Data>>>,
    ) : Flow<Either<AppError, FollowingOfferState>> {

        override suspend fun collect(
            collector: FlowCollector<Either<AppError, FollowingOfferState>>
        ) {
            upstream.collect(
                collector = FollowingOfferFlowCollector(
                    downstream = collector,
                )
            )
        }

        class FollowingOfferFlowCollector(
            private val downstream: FlowCollector<Either<AppError, FollowingOfferState>>,
        ) : FlowCollector<Either<AppError, ApolloResponse<FollowingStatusChangesSubscription.Data>>> {

            override suspend fun emit(
                value: Either<AppError, ApolloResponse<FollowingStatusChangesSubscription.Data>>
            ) {
                // A successful response whose followingStatusChange is absent still yields a
                // state, with following defaulting to false, while a Left is re-emitted unchanged.
                val preResult: Either<AppError, FollowingOfferState> = when (value) {
                    is Either.Right -> {
                        val followingStatusChange = value.value.datum().followingStatusChange
                        Either.Right(
                            value = FollowingOfferState(
                                offerId = followingStatusChange?.offerId.toString(),
                                following = followingStatusChange?.state ?: false
                            )
                        )
                    }
                    is Either.Left -> value
                }
                // This call suspends until the downstream collector has handled the value, so a
                // slow consumer holds up the subscription source directly.
                downstream.emit(
                    value = preResult
                )
            }
        }
    }

    /**
     * The outermost stage, exposed as followingIdsFlow; it is typed against FollowingOfferFlow, so
     * it can only wrap that adapter.
     */
    class FollowingIdsFlow(
        private val upstream: FollowingOfferFlow
    ) : Flow<FollowingOfferState> {

        override suspend fun collect(
            collector: FlowCollector<FollowingOfferState>
        ) {
            upstream.collect(
                collector = FollowingIdsFlowCollector(
                    downstream = collector
                )
            )
        }

        class FollowingIdsFlowCollector(
            private val downstream: FlowCollector<FollowingOfferState>,
        ) : FlowCollector<Either<AppError, FollowingOfferState>> {

            override suspend fun emit(value: Either<AppError, FollowingOfferState>) {
                // Errors are dropped; only successful states are forwarded.
                val stateOfFollowingOffer = value.orNull()

                // Because failures never reach the downstream, a subscriber cannot tell a failed
                // update from one that never arrived.
                stateOfFollowingOffer?.let { result ->
                    downstream.emit(result)
                }
            }
        }
    }
}
