/*
 * Suspending action that calls the view model's navigator with CloseListing and collects the
 * returned flow until it completes, discarding its values.
 */
package seller

import billing.ListingTrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import app.core.flow.invoke

class TrackOpenCoroutine(private val viewModel: SellerListingViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigator(ListingTrackingEvent.CloseListing).collect()
    }
}
