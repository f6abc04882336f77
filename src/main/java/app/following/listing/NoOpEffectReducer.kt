package app.following.listing

/**
 * Ignores the state and always yields ListingEffect.None.
 */
object NoOpEffectReducer : (FollowingListingViewState) -> ListingEffect {
    override fun invoke(state: FollowingListingViewState): ListingEffect {
        return ListingEffect.None
    }
}
