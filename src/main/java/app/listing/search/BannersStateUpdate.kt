/*
 * Reducer that replaces the view state's banners with the loaded list, falling back to an empty
 * list when the result holds no value.
 */
package app.listing.search

import app.core.error.AppError
import app.core.result.Result
import app.core.result.getOrElse
import pl.ixdavia.android.lokalnie.listing.search.domain.model.ListingBanner

internal class BannersStateUpdate(private val result: Result<AppError, List<ListingBanner>>) :
    (ListingViewState) -> ListingViewState {

    override fun invoke(state: ListingViewState): ListingViewState =
        state.copy(
            banners = result.getOrElse(emptyList())
        )
}
