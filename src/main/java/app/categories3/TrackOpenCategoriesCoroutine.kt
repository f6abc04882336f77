package app.categories3

import app.core.flow.trackAsFlow
import billing.ListingTrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class TrackOpenCategoriesCoroutine(private val viewModel: CategoriesViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Tracking happens only when all offers are shown; otherwise nothing is sent.
        if (viewModel.showAllOffers) {
            // Both the id and the name are null for EmptyCategory.
            val activeCategoryId = viewModel.currentCategory.getCategory()?.id
            val activeCategoryName = viewModel.currentCategory.getCategory()?.name
            // collect() suspends until the tracking flow completes.
            viewModel.track.trackAsFlow(
                ListingTrackingEvent.OpenCategories(
                    entryPoint = viewModel.entryPoint,
                    activeCategoryId = activeCategoryId,
                    activeCategoryName = activeCategoryName
                )
            ).collect()
        }
    }
}
