/*
 * Handles each offer details result from a flow by updating the view model. It starts open-offer
 * tracking, may raise a content restriction effect, and then stores the result in the view state.
 * Tracking runs in its own coroutine, so emit does not wait for it. The restriction effect is set
 * before the state update.
 */
package app.showoffer

import app.core.error.AppError
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import offerdetails.model.OfferDetails
import pl.ixdavia.android.lokalnie.core.contenterestriction.domain.model.WelviTixAcceptance
import pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.WelviTixArg
import welvitix.WelviTix as ContentRestriction
import app.core.result.Result

class OfferDetailsCollector(
    private val viewModel: HybridShowOfferViewModel
) : FlowCollector<Result<AppError, OfferDetails>> {
    override suspend fun emit(value: Result<AppError, OfferDetails>) {
        emitOfferDetails(value)
    }

    private suspend fun emitOfferDetails(result: Result<AppError, OfferDetails>) {
        val details = result.getOrNull()

        if (details != null) {
            val offerId = details.id
            if (offerId != null) {
                // Launched in the view model scope so the collector does not suspend while
                // tracking runs. It is skipped when the details or their id are null.
                viewModel.viewModelScope.launch {
                    viewModel.trackOpenOffer(offerId)
                }
            }
        }

        val webView = details?.welviTix
        val accepted = details?.welviTixAcceptance
        val alreadyAccepted = accepted == WelviTixAcceptance.ACCEPTED

        // A null acceptance counts as not accepted. Restricted kinds other than the two listed map
        // to null and raise no effect.
        if (alreadyAccepted.not() && webView is ContentRestriction.Restricted) {
            when (webView) {
                ContentRestriction.Restricted.AdultDisabledForJunior -> WelviTixArg.ADULT_DISABLED_FOR_JUNIOR_ACCOUNT
                ContentRestriction.Restricted.AdultRestrictedUntilConfirmed -> WelviTixArg.ADULT_RESTRICTED_UNTIL_CONFIRMED
                else -> null
            }?.let { action ->
                viewModel.setEffect { ShowOfferEffect.ShowRestriction(action) }
            }
        }

        // Runs for every result. On failure offerDetails becomes null, and the gallery error
        // always takes result.errorOrNull().
        viewModel.setState {
            val showOfferError = result.errorOrNull()
            copy(offerDetails = details, galleryState = galleryState.copy(error = showOfferError))
        }
    }
}
