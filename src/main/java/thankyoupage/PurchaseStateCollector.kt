/*
 * Turns a purchase load result into the next view state and triggers side effects on the view
 * model: tracking, and the socket subscription for succeeded payments. A success builds a fresh
 * state from the purchase, so any field not passed here, such as error, takes its constructor
 * default instead of the previous value. A failure keeps the previous state and only sets its
 * error.
 */
package thankyoupage

import app.core.error.AppError
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.Purchase
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageViewModel
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.model.DeliveryOption
import arrow.core.Either
import thankyoupage.model.ThankYouPageViewState

internal class PurchaseStateCollector(private val viewModel: ThankYouPageViewModel) :
  (ThankYouPageViewState, Either<AppError, Purchase>) -> ThankYouPageViewState {
  override fun invoke(
    state: ThankYouPageViewState,
    result: Either<AppError, Purchase>,
  ): ThankYouPageViewState = when (result) {
    is Either.Right -> {
      val purchase = result.value
      val status = purchase.paymentResolution

      viewModel.trackPaymentResolution(status)

      // The socket connection starts only for succeeded resolutions. It runs in its own coroutine,
      // so this reducer returns without waiting for it.
      if (status is Purchase.PaymentResolution.Succeeded) {
        viewModel.connectToSocketIfNeeded(purchase)
      }

      val paymentStatus = ThankYouPageViewState.toViewState(status)
      val deliveryOption =
        when (purchase.deliveryOptionType) {
          Purchase.DeliveryOptionType.IN_PERSON -> DeliveryOption.SELF_DELIVERY
          Purchase.DeliveryOptionType.FACILITATED -> DeliveryOption.FACILITATED
          Purchase.DeliveryOptionType.OTHER -> DeliveryOption.OTHER
        }

      // isPaid is true for every resolution except Unknown. paymentId keeps the earlier id when
      // the purchase has no latest one.
      ThankYouPageViewState(
        paymentStatus = paymentStatus,
        deliveryOptionType = deliveryOption,
        isPaid = status != Purchase.PaymentResolution.Unknown,
        paymentId = purchase.latestPaymentId ?: state.paymentId,
        conversationUrl = purchase.conversationUrl,
        smartSavingsInCents = purchase.smartSavingsInCents,
        metadata = purchase.metadata,
      )
    }

    is Either.Left -> {
      val error = result.value

      viewModel.trackCustomError(error)

      state.copy(error = error)
    }
  }
}
