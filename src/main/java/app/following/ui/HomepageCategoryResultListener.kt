/*
 * Handles a fragment result by reading a CategoryNavigationArg from the bundle and sending the
 * owning fragment to that category's listing. The key is not checked, and a bundle without the
 * parcelable does nothing.
 */
package app.following.ui

import android.os.Bundle
import app.navigation.NavigationDestination
import pl.ixdavia.android.lokalnie.navigation.model.CategoryNavigationArg

class HomepageCategoryResultListener(private val `$owner`: FollowingListingFragment) :
    Function2<String, Bundle, Unit> {

    private final fun categoryResultListenerSetup(key: String, bundle: Bundle) {
        bundle.getParcelable<CategoryNavigationArg>("category_result_key")
            ?.let { category ->
                `$owner`.navigator.navigate(NavigationDestination.ListingDestination(category, true), false)
            }
    }

    override fun invoke(key: String, bundle: Bundle) {
        categoryResultListenerSetup(key, bundle)
    }
}
