/*
 * Copies a keyboard visibility flag into the navigation state's isKeyboardVisible field and leaves
 * the other fields unchanged.
 */
package app.mainview

import navigation2.NavigationState

class LaunchVisibilityReducer(private val isVisible: Boolean) : (NavigationState) -> NavigationState {

  override fun invoke(state: NavigationState): NavigationState {
    return state.copy(isKeyboardVisible = isVisible)
  }
}
