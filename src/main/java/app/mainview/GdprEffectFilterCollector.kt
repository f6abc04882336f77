/*
 * Passes a GDPR settings result on to the delegate only when settings are present and enabled, and
 * the view model says no banner should be shown.
 */
package app.mainview

import app.core.error.AppError
import app.core.result.Result
import gdpr.GdprSettings
import kotlinx.coroutines.flow.FlowCollector

class GdprEffectFilterCollector(
  private val delegate: FlowCollector<Result<AppError, GdprSettings>>,
  private val viewModel: MainActivityViewModel
) : FlowCollector<Result<AppError, GdprSettings>> {

  override suspend fun emit(value: Result<AppError, GdprSettings>) {
    val gdpr = value.valueOrNull()
    // Values that fail this check are dropped silently, so the delegate produces nothing for them.
    if (gdpr != null && gdpr.enabled && viewModel.shouldShowBanner().not()) {
      delegate.emit(value)
    }
  }
}
