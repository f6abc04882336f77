/*
 * Passes only results that carry offer details on to the delegate collector and drops results
 * without a value, so the delegate receives plain details.
 */
package app.showoffer

import app.core.error.AppError
import kotlinx.coroutines.flow.FlowCollector
import offerdetails.model.OfferDetails
import app.core.result.Result

class MapNotNullCollector<T>(
    private val delegate: FlowCollector<T>
) : FlowCollector<Result<AppError, OfferDetails>> {
    override suspend fun emit(value: Result<AppError, OfferDetails>) {
        value.getOrNull()?.let { delegate.emit(it as T) }
    }
}
