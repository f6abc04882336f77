/*
 * Hands each selling tracking event the selling tracker so that the event records itself.
 */
package app.usecase

import app.core.flow.SuspendUseCase
import billing.SellingTrackingEvent

class SellingTrackingUseCase (
    private val sellingTracker: SellingTracker,
) : SuspendUseCase<SellingTrackingEvent>() {
    override suspend fun execute(params: SellingTrackingEvent) {
        params.track(sellingTracker)
    }
}
