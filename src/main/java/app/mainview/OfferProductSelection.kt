package app.mainview

import navigation2.NavigationState

/**
 * NavDestinationChangedListener's state block: the first tab the screen reaches (no destination was selected
 * before, state.selectedTab is 0) runs the GDPR check (ShowGdprWebViewAction, which waits for the service guide
 * to have been seen). The state is the one before this destination: the block runs before SelectedTabReducer.
 */
class OfferProductSelection(
    private val viewModel: MainActivityViewModel,
    private val destinationId: Int,
) : suspend (NavigationState) -> Unit {

    override suspend fun invoke(state: NavigationState) {
        if (state.selectedTab == 0 && destinationId in viewModel.stateReducer.tabIds) ShowGdprWebViewAction(viewModel)()
    }
}
