/*
 * Turns an unread-threads count result into the navigation badge number by copying it into
 * badgeCount.
 */
package app.mainview

import app.core.error.AppError
import app.core.result.Result
import app.unreadcount.UnreadThreadsCount
import navigation2.NavigationState

class BadgeCountReducer(private val countState: Result<AppError, UnreadThreadsCount>) : (NavigationState) -> NavigationState {

  override fun invoke(state: NavigationState): NavigationState {
    // When valueOrNull() yields null, the badge falls back to 0.
    return state.copy(badgeCount = countState.valueOrNull()?.count ?: 0)
  }
}
