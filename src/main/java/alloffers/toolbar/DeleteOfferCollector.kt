/*
 * Turns each result of an offer deletion into screen effects and state. A failed call shows an
 * end-offer failure message built from the error with the default texts. A result of ERROR shows a
 * delete failure. SUCCESS drops the offer with the given id from the list, then dismisses.
 */
package alloffers.toolbar

import app.core.error.AppError
import app.core.error.DefaultErrorMessages
import app.core.error.toMessage
import arrow.core.Either
import kotlinx.coroutines.flow.FlowCollector
import pl.ixdavia.android.lokalnie.alloffers.domain.model.DeleteOfferResult

internal class DeleteOfferCollector(
    private val viewModel: OffersViewModel,
    private val offerId: String
) : FlowCollector<Either<AppError, DeleteOfferResult>> {

    override suspend fun emit(value: Either<AppError, DeleteOfferResult>) {
        when (value) {
            is Either.Left -> {
                viewModel.setEffect {
                    AllOffersEvent.EndOfferFailure(
                        message = value.value.toMessage(viewModel.resources, DefaultErrorMessages)
                    )
                }
            }
            is Either.Right -> {
                when (value.value) {
                    DeleteOfferResult.ERROR -> {
                        viewModel.setEffect { AllOffersEvent.DeleteOfferFailure }
                    }
                    DeleteOfferResult.SUCCESS -> {
                        viewModel.setState {
                            // Every entry with this id is removed; an id not in the list leaves
                            // the list unchanged.
                            copy(offers = offers.filter { it.id != offerId })
                        }
                        viewModel.setEffect {
                            AllOffersEvent.DismissEvent
                        }
                    }
                }
            }
        }
    }
}
