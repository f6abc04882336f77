/*
 * Handles a result bundle by reading the category stored under "category_result_key" and opening
 * the listing screen for it through the fragment's navigator.
 */
package homepage

import android.os.Bundle
import app.navigation.NavigationDestination
import pl.ixdavia.android.lokalnie.homepage.presentation.HomepageFragment
import pl.ixdavia.android.lokalnie.navigation.model.CategoryNavigationArg

class CategoryResultListener(val fragment: HomepageFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(key: String, bundle: Bundle) {
        val category = bundle.getParcelable<CategoryNavigationArg>("category_result_key")
        // A bundle without that entry is ignored, and nothing is opened.
        if (category != null) {
            fragment.navigator.navigate(NavigationDestination.ListingDestination(category, false), false)
        }
    }
}
