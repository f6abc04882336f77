/*
 * Folds a batch of follow changes into one StateUpdate, starting from the given state, then
 * commits it or refreshes. Unfollows remember the removed item with the list before it, so
 * re-following that item restores the list; a change for an offer absent from the list requests a
 * refresh instead.
 */
package app.following.listing

import androidx.lifecycle.viewModelScope
import app.tracking.following.FollowingOfferState

internal class SyncFollowingItemsReducer(
    private val items: List<FollowingOfferState>, private val viewModel: FollowingListingViewModel
) : (FollowingListingViewState) -> Unit {
    override operator fun invoke(state: FollowingListingViewState) {
        var update = FollowingListingViewModel.StateUpdate(viewState = state, shouldRefresh = false)
        items.forEach { (offerId, isFollowing) ->
            val removedItem = state.lastRemoval?.first
            // Lookups use the incoming state, not the update, so each change is judged against the
            // list as it stood before the batch.
            val cachedLastRemovalPosition = state.lastRemoval?.second ?: state.items
            val isFollowedItemInCurrentState = state.items.find {
                it.id == offerId
            }

            // following the last removed item again restores the list from before its removal
            val isRemovalInCache = state.items.contains(isFollowedItemInCurrentState).not()
                    && removedItem?.id == offerId
                    && isFollowing
            // Order matters: the re-follow restore must be checked before the missing-item case,
            // which would otherwise catch it.
            when {
                isRemovalInCache -> {
                    update = update.copy(
                        viewState = update.viewState.copy(
                            items = cachedLastRemovalPosition,
                            lastRemoval = null,
                            totalOfferCount = update.viewState.totalOfferCount + 1
                        )
                    )
                }

                isFollowedItemInCurrentState == null -> {
                    update = update.copy(shouldRefresh = true)
                }

                isFollowing -> {
                    // A duplicate follow of a shown item adds nothing and leaves the count.
                    if (update.viewState.items.contains(isFollowedItemInCurrentState).not()) {
                        val listingItems = update.viewState.items + isFollowedItemInCurrentState
                        update = update.copy(
                            viewState = update.viewState.copy(
                                items = listingItems,
                                lastRemoval = null,
                                totalOfferCount = update.viewState.totalOfferCount + 1
                            )
                        )
                    }
                }

                isFollowing.not() -> {
                    // Example: removing one of 5 items leaves 4 and count minus one; a later
                    // re-follow restores all 5.
                    val listingItems = update.viewState.items - isFollowedItemInCurrentState
                    update = update.copy(
                        viewState = update.viewState.copy(
                            items = listingItems,
                            lastRemoval = isFollowedItemInCurrentState to state.items,
                            totalOfferCount = update.viewState.totalOfferCount - 1
                        )
                    )
                }
            }
        }
        // One refresh request discards every local edit in the batch.
        if (update.shouldRefresh) {
            viewModel.refresh(showEffect = true)
        } else {
            viewModel.launchSetState(viewModel.viewModelScope, StateUpdateReducer(update))
        }

    }

}
