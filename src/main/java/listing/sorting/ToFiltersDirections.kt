package listing.sorting

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.ixdavia.android.lokalnie.R

/**
 * From the search listing to the filters screen (FiltersFragmentArgs.start_with_price_arg).
 */
data class ToFiltersDirections(val startWithPriceArg: Boolean = false) : NavDirections {
    override val actionId: Int get() = R.id.toFiltersFragment
    override val arguments: Bundle get() = Bundle().apply { putBoolean("start_with_price_arg", startWithPriceArg) }
}
