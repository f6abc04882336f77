package carousels

import app.tracking.following.FollowingOfferState

/**
 * The carousels' offers take the followed flags of [statuses] (ObserveFollowingStatusCoroutine's update: the carousels
 * branch of the R8-merged app.search.ui.SearchStateLambda, which stays out of the build with the other screens' branches).
 */
internal class FollowingStatusReducer(private val statuses: List<FollowingOfferState>) : (CarouselsViewState) -> CarouselsViewState {
    override fun invoke(state: CarouselsViewState): CarouselsViewState = state.copy(carousels = state.carousels.map { carousel ->
        // Keyed by id, so a status replaces its offer in place; statuses of offers not shown are ignored.
        carousel.copy(items = carousel.items.associateBy { it.id }.toMutableMap().apply {
            statuses.forEach { status -> this[status.offerId]?.also { offer -> this[status.offerId] = offer.copyWithFollowed(status.following) } }
        }.values.toList())
    })
}
