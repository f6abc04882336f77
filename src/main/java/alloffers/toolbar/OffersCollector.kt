package alloffers.toolbar

import app.core.error.AppError
import app.stats.ActiveOffersResult
import arrow.core.Either
import kotlinx.coroutines.flow.FlowCollector

/**
 * Puts one loaded page into the state: its offers not listed yet after the ones shown (each id once:
 * OfferUpdate may have listed an ended offer before the page came), its page info and EU restriction;
 * a failure is kept as the state's error.
 */
internal class OffersCollector(
    private val viewModel: OffersViewModel
) : FlowCollector<Either<AppError, Any?>> {

    override suspend fun emit(value: Either<AppError, Any?>) {
        viewModel.setState {
            when (value) {
                is Either.Right -> {
                    val result = value.value as ActiveOffersResult
                    copy(
                        offers = offers + result.offers.filter { new -> offers.none { it.id == new.id } },
                        euRestriction = result.restriction,
                        pageInfo = result.pageInfo,
                        error = null,
                        pullToRefresh = false,
                    )
                }
                is Either.Left -> copy(error = value.value, pullToRefresh = false)
            }
        }
    }
}
