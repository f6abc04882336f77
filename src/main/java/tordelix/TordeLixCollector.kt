/*
 * Feeds each ad banner result from a flow into the view model as a state update through
 * TordeLixStateReducer. Every emission, success or error, replaces what is shown.
 */
package tordelix

import app.core.error.AppError
import app.core.result.Result
import home.banner.AdBanner
import kotlinx.coroutines.flow.FlowCollector

class TordeLixCollector(private val viewModel: TordeLixViewModel) : FlowCollector<Result<AppError, List<AdBanner>>> {

  override suspend fun emit(value: Result<AppError, List<AdBanner>>) {
    viewModel.setState(TordeLixStateReducer(value))
  }

}
