/*
 * Turns an ad banner result into view state. The banners come from the value, with an empty list
 * when there is none, and the error is set alongside.
 */
package tordelix

import app.core.error.AppError
import app.core.result.Result
import home.banner.AdBanner

class TordeLixStateReducer(private val state: Result<AppError, List<AdBanner>>) : (TordeLixViewState) -> TordeLixViewState {

  override fun invoke(viewState: TordeLixViewState): TordeLixViewState {
    return viewState.copy(
      tordeLix = state.valueOrNull() ?: emptyList(),
      error = state.errorOrNull()
    )
  }

}
