/*
 * Collects the GDPR settings flow through a filtering collector. Values that pass go to an effect
 * collector built with GdprUrlEffectReducer, which yields the web view dialog action.
 */
package app.mainview

import app.core.flow.unitFlow
import brironor.EffectCollector

class ShowGdprWebViewAction(private val viewModel: MainActivityViewModel) {

  suspend operator fun invoke() {
    viewModel.gdprSettingsUseCase.unitFlow().collect(
      GdprEffectFilterCollector(
        delegate = EffectCollector(viewModel, GdprUrlEffectReducer).notNull(),
        viewModel = viewModel
      )
    )
  }
}
