package app.following.listing

/**
 * The followed-offers screen's state: the list needs a signed-in user (FollowingViewModel); without one the screen
 * shows its error panel instead of the pager.
 */
data class FollowingState(val isNoError: Boolean)
