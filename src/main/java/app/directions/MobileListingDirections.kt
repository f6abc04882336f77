package app.directions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.ixdavia.android.lokalnie.R

/**
 * From the search listing to the filters screen with its default arguments.
 */
object MobileListingDirections {
    fun createDirections(): NavDirections = ActionOnlyNavDirections(R.id.toFiltersFragment)
}
