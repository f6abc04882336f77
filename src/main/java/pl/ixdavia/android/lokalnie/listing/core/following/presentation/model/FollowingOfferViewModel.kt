/*
 * Toggles the followed flag of one offer and publishes the result as view state plus a one-shot
 * effect. Each toggle flips the flag, reads the session status once, sends the flipped flag
 * through SetFollowingOfferUseCase and only then picks the outcome. An inactive session or a
 * failed request restores the previous flag, while a successful response replaces the state and is
 * sent to tracking.
 */
package pl.ixdavia.android.lokalnie.listing.core.following.presentation.model

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import common.JobQueue
import common.enqueue
import common.execute
import common.executeAsFlow
import common.resultFlow
import domain.DomainException
import either.Either
import followingmodel.FollowingEvent
import followingmodel.FollowingOffer
import followoffer.SetFollowingOfferUseCase
import followstate.FollowingOfferEffect
import followstate.FollowingOfferState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import session.SessionActiveUseCase
import sessionstatus.SessionStatus
import tracking.TrackFollowingEventUseCase

class FollowingOfferViewModel(
    private val setFollowingOfferUseCase: SetFollowingOfferUseCase,
    val sessionActiveUseCase: SessionActiveUseCase,
    private val trackFollowingEventUseCase: TrackFollowingEventUseCase
) : BaseViewModel<FollowingOfferState, FollowingOfferEffect>(FollowingOfferState()) {

    /**
     * setFollowingOffer hands its toggles to this queue, while observeState launches its toggle
     * without it.
     */
    private val updates = JobQueue<Unit>()

    fun setFollowingOffer(followingOfferState: FollowingOffer) {
        // The flag is flipped on the offer passed in, not on the offer held in state.
        viewModelScope.launch { viewModelScope.enqueue(updates) { updateFollowingOffer(followingOfferState) } }
    }

    fun observeState() {
        // The flag is flipped on the offer currently held in state.
        withState(viewModelScope) { offerState -> viewModelScope.launch { updateFollowingOffer(offerState.offer) } }
    }

    private suspend fun updateFollowingOffer(offer: FollowingOffer) {
        val updatedOffer = offer.run { copy(following = !following) }
        // Only the first session result is used, and the request below is sent whatever that
        // result is.
        val sessionState = sessionActiveUseCase.resultFlow().first()
        val followingOfferState = setFollowingOfferUseCase
            .execute(SetFollowingOfferUseCase.Params(updatedOffer.offerId, updatedOffer.following))
        setFollowingOfferState(sessionState, followingOfferState, updatedOffer)
    }

    private suspend fun setFollowingOfferState(
        isLoggedIn: Either<DomainException, SessionStatus>,
        followingOfferState: Either<DomainException, FollowingOffer>,
        offer: FollowingOffer
    ) {
        // An inactive session reverts the toggled offer
        val isFailed = when (isLoggedIn) {
            is Either.Right -> !isLoggedIn.value.isActive
            is Either.Left -> false
        }
        // A Left session result does not count as inactive, so a session lookup error falls
        // through to the request outcome.
        if (isFailed) {
            setState { FollowingOfferState(offer.copy(following = !offer.following)) }
            setEffect { FollowingOfferEffect.Idle }
            return
        }
        if (followingOfferState is Either.Right) {
            val responseOffer = followingOfferState.value
            setState { FollowingOfferState(responseOffer) }
            setEffect {
                if (responseOffer.following) FollowingOfferEffect.Followed else FollowingOfferEffect.Unfollowed
            }
            trackFollowing(responseOffer)
            return
        }
        // The effect is chosen from the toggled value: following false is flipped to true, the
        // request fails, the state returns to false and the effect is Following.
        val notUpdatedOffer = offer.copy(following = !offer.following)
        setState { FollowingOfferState(notUpdatedOffer) }
        setEffect {
            if (offer.following) FollowingOfferEffect.Following else FollowingOfferEffect.Unfollowing
        }
    }

    private suspend fun trackFollowing(responseOffer: FollowingOffer) {
        val offerId = responseOffer.offerId
        val paramsData =
            if (responseOffer.following) FollowingEvent.Follow(offerId) else FollowingEvent.Unfollow(offerId)
        // collect() suspends until the tracking flow finishes, so this method returns only after
        // that.
        trackFollowingEventUseCase.executeAsFlow(paramsData).collect()
    }
}
