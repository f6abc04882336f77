/*
 * Sends an open-categories tracking event, but only when the view model's showAllOffers is set,
 * with the entry point and the current category's id and name.
 */
package app.categories3

import app.core.flow.invoke
import billing.ListingTrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class TrackOpenCategoriesCoroutine(private val viewModel: CategoriesViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (viewModel.showAllOffers) {
            // Both values are null for EmptyCategory; a PartialCategory gives its stored id and
            // name.
            val activeCategoryId = viewModel.currentCategory.getCategory()?.id
            val activeCategoryName = viewModel.currentCategory.getCategory()?.name
            // The tracker call yields a flow that collect() drains, so this suspends until it
            // completes.
            viewModel.listingTracker(
                ListingTrackingEvent.OpenCategories(
                    entryPoint = viewModel.entryPoint,
                    categoryId = activeCategoryId,
                    categoryName = activeCategoryName
                )
            ).collect()
        }
    }
}
