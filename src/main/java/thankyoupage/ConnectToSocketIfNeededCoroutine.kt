/*
 * Launches a coroutine in the view model's scope that collects the repository flow for this
 * purchase and folds each emitted result into the view state. The flow is keyed by the purchase's
 * latest payment id and the view model's transaction id. Right values are either query results or
 * socket changes, and each is tracked before it becomes a payment status. Left values are tracked
 * as custom errors and stored in the state's error field, which leaves the last payment status
 * unchanged.
 */
package thankyoupage

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.Purchase
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.PurchaseChange
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.PurchaseEvent
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageViewModel
import arrow.core.Either
import app.thankyoupage.PaymentChangesMergerUseCase
import thankyoupage.model.PaymentId
import thankyoupage.model.ThankYouPageViewState
import thankyoupage.model.TransactionId
import thankyoupage.model.UiState

internal fun ThankYouPageViewModel.connectToSocketIfNeeded(purchase: Purchase) {
  viewModelScope.launch {
    // requireNotNull throws IllegalArgumentException inside the launched coroutine when the
    // purchase has no latest payment id, so no flow is collected in that case.
    collectAndSetState(
      requireNotNull(purchase.latestPaymentId)
        .run { PaymentChangesMergerUseCase.Params(PaymentId(this), TransactionId(transactionId)) }
        .run { orderRepository.asFlow(this) },
    ) { either ->
      when (either) {
        is Either.Right -> {
          val event = either.value

          when (event) {
            is PurchaseEvent.FromQuery -> {
              val status = event.paymentResolution

              trackPaymentResolution(status)
            }
            is PurchaseEvent.FromSocket -> {
              val change = event.purchaseChange

              trackPurchaseChange(change)
            }
          }

          // Query events go through the same toViewState conversion used for the initial purchase
          // load, while socket events map each change value straight to a UI state singleton.
          val paymentStatus =
            when (event) {
              is PurchaseEvent.FromQuery -> ThankYouPageViewState.toViewState(event.paymentResolution)
              is PurchaseEvent.FromSocket ->
                when (event.purchaseChange) {
                  PurchaseChange.ERROR -> UiState.Empty.INSTANCE
                  PurchaseChange.ERROR_TIMEOUT -> UiState.Failure.INSTANCE
                  PurchaseChange.EXTERNAL_PAYMENT -> UiState.Success.INSTANCE
                  PurchaseChange.IN_PROGRESS -> UiState.Loading.INSTANCE
                  PurchaseChange.SUCCESS -> UiState.Cancelled.INSTANCE
                }
            }

          copy(paymentStatus = paymentStatus)
        }
        is Either.Left -> {
          val error = either.value

          trackCustomError(error)

          copy(error = error)
        }
      }
    }
  }
}
