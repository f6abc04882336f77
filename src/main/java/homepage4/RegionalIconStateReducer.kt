/*
 * Turns the result of a regional icon lookup into the icon resource stored on the view state.
 */
package homepage4

import app.core.result.Result
import pl.ixdavia.android.lokalnie.homepage.data.model.RegionalIcon
import homepage.CityIcons

internal class RegionalIconStateReducer(private val viewModel: ListingViewModel) :
    (HomepageListingViewState, Result<*, RegionalIcon?>) -> HomepageListingViewState {

    override fun invoke(
        state: HomepageListingViewState, regionalIconEither: Result<*, RegionalIcon?>
    ): HomepageListingViewState {
        // Only a successful result with a non-null icon whose slug matches a known city icon
        // yields a resource. Every other case sets null, which clears any earlier icon.
        val regionalIconRes = when (regionalIconEither) {
            is Result.Right -> regionalIconEither.value?.let { icon ->
                CityIcons.CityIcon.values().firstOrNull { it.iconSlug == icon.iconSlug }?.iconRes
            }
            is Result.Failure -> null
        }
        return state.copy(regionalIconRes = regionalIconRes)
    }
}
