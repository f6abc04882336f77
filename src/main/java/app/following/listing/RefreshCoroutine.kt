/*
 * Reloads the listing with defaultConfig, then optionally launches an effect that yields
 * FollowingAction.Idle.
 */
package app.following.listing

import androidx.lifecycle.viewModelScope

internal suspend fun FollowingListingViewModel.refreshCoroutine(showEffect: Boolean) {
    getFollowingItems(FollowingListingViewModel.defaultConfig)
    if (showEffect) {
        launchSetEffect(viewModelScope, NoOpEffectReducer)
    }
}
