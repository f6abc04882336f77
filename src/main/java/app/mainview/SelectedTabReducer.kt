/*
 * Writes the selected tab id into the navigation state. Tabs are enabled only when that id is
 * among the state reducer's tabIds.
 */
package app.mainview

import navigation2.NavigationState

class SelectedTabReducer(private val selectedTab: Int, private val viewModel: MainActivityViewModel) : (NavigationState) -> NavigationState {

  override fun invoke(state: NavigationState): NavigationState {
    return state.copy(selectedTab = selectedTab, isTabEnabled = viewModel.stateReducer.tabIds.contains(selectedTab))
  }

}
