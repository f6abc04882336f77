/*
 * Runs the banner repository use case as a flow and suspends until its first value arrives, then
 * discards that value.
 */
package app.mainview

import app.core.flow.unitFlowFromUseCase
import kotlinx.coroutines.flow.first

class NotificationPermissionShownAction(private val viewModel: MainActivityViewModel) {

  suspend operator fun invoke() {
    with(viewModel) {
      bannerRepository.unitFlowFromUseCase().first()
    }
  }
}
