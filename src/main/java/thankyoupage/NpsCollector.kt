/*
 * Decides on each thank-you-page state whether to show the survey. An eligibility check runs
 * first. If the user is eligible, a survey flow built from the view model's featureFlags is
 * collected. Otherwise a logged-in user gets the retry effect.
 */
package thankyoupage

import app.core.flow.SuspendUseCase
import app.garralin.ShouldShowSurveyUseCase
import app.garralin.ShowSurveyUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageViewModel
import thankyoupage.model.ThankYouPageViewState

internal class NpsCollector(val viewModel: ThankYouPageViewModel) :
    FlowCollector<ThankYouPageViewState> {

    /**
     * The emitted state is ignored, so every emission repeats the whole eligibility check.
     */
    override suspend fun emit(value: ThankYouPageViewState) {
        showSurveyIfNeeded()
    }

    suspend fun showSurveyIfNeeded() {
        val isEligible = viewModel.preferencesStore.doWork(
            ShouldShowSurveyUseCase.Params("nps_po_zakupie_app")
        )
        if (isEligible) {
            SuspendUseCase.asFlow(
                viewModel.featureFlags,
                ShowSurveyUseCase.Params(surveyAlias = "nps_po_zakupie_app")
            ).collect()
        } else {
            if (viewModel.isLoggedIn()) {
                viewModel.setEffect(SetEffectLambda)
            }
        }
    }

}
