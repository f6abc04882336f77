/*
 * Maps each result of ending an offer to exactly one screen effect. A successful call carries
 * either a failure or a success from the end-offer result. A success also attaches the matching
 * offer, found by id in the current state. A failed call turns the error into a message with the
 * default error texts.
 */
package alloffers.toolbar

import app.core.error.AppError
import app.core.error.DefaultErrorMessages
import app.core.error.toMessage
import app.stats.EndOfferResult
import arrow.core.Either
import kotlinx.coroutines.flow.FlowCollector

internal class EndOfferCollector(
    private val viewModel: OffersViewModel,
    private val offerId: String
) : FlowCollector<Either<AppError, EndOfferResult>> {

    override suspend fun emit(value: Either<AppError, EndOfferResult>) {
        viewModel.setEffect {
            when (value) {
                is Either.Right -> {
                    when (val endOfferResult = value.value) {
                        is EndOfferResult.Failure -> {
                            AllOffersEvent.EndOfferFailure(
                                message = endOfferResult.message
                            )
                        }
                        is EndOfferResult.Success -> {
                            AllOffersEvent.EndOfferSuccess(
                                message = endOfferResult.message,
                                myOffer = offers.firstOrNull { it.id == offerId }
                            )
                        }
                    }
                }
                is Either.Left -> {
                    AllOffersEvent.EndOfferFailure(
                        message = value.value.toMessage(viewModel.resources, DefaultErrorMessages)
                    )
                }
            }
        }
    }
}
