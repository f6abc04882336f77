package app.mainview

import navigation2.NavigationState

/**
 * NavDestinationChangedListener's state block, on every destination change: the first tab a logged-in user reaches after
 * the start or a login (MainActivityViewModel.gdprCheckPending) runs the GDPR check (ShowGdprWebViewAction, which waits for
 * the service guide to have been seen); ShouldShowGdprDialogUseCase decides whether the dialog opens.
 */
class OfferProductSelection(
    private val viewModel: MainActivityViewModel,
    private val destinationId: Int,
) : suspend (NavigationState) -> Unit {

    override suspend fun invoke(state: NavigationState) {
        if (viewModel.gdprCheckPending && destinationId in viewModel.stateReducer.tabIds) {
            viewModel.gdprCheckPending = false
            ShowGdprWebViewAction(viewModel)()
        }
    }
}
