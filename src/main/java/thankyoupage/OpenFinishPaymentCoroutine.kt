/*
 * Resolves the finish-payment URL for the state's payment id and turns it into navigation. onStart
 * and onCompletion wrap the collection, so retryPaymentInProgress is true while the config flow
 * runs and goes back to false when it ends, including on error or cancellation.
 */
package thankyoupage

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageViewModel
import arrow.core.Either
import thankyoupage.model.NavigationEvent
import thankyoupage.model.PaymentId
import thankyoupage.model.ThankYouPageViewState

internal suspend fun ThankYouPageViewModel.openFinishPayment(state: ThankYouPageViewState) =
  requireNotNull(state.paymentId)
    .run(::PaymentId)
    .run(configProvider::asFlow)
    .run {
      onStart {
        setState {
          copy(retryPaymentInProgress = true)
        }
      }
    }
    .run {
      onCompletion {
        setState {
          copy(retryPaymentInProgress = false)
        }
      }
    }
    .collect {
      when (it) {
        is Either.Right -> setEffect { NavigationEvent.OpenFinishPayment(it.value.url) }
        is Either.Left -> setState { copy(error = it.value) }
      }
    }
