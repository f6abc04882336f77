package homepage3

import brironor.ReduxViewModel
import kotlinx.coroutines.flow.Flow
import homepage.header.HeaderViewState
import app.homepage.categories.CategoriesViewState
import tordelix.TordeLixViewState
import carousels.CarouselsViewState
import homepage4.HomepageListingViewState

/**
 * The five section states of the home tab, as combined at one moment.
 */
data class HomepageStates(
    val header: HeaderViewState,
    val categories: CategoriesViewState,
    val tordeLix: TordeLixViewState,
    val carousels: CarouselsViewState,
    val listing: HomepageListingViewState,
)

/**
 * A child view model's state stream.
 */
internal fun <S> ReduxViewModel<S, *>.asFlow(): Flow<S> = state
