/*
 * Copies a loading flag into the view state's progress field. The view model drives it from the
 * progress counter's flow.
 */
package tordelix

object TordeLixLoadingReducer : (TordeLixViewState, Boolean) -> TordeLixViewState {

  override fun invoke(viewState: TordeLixViewState, isLoading: Boolean): TordeLixViewState {
    return viewState.copy(progress = isLoading)
  }

}
