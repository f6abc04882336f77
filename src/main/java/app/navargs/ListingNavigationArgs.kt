package app.navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.ixdavia.android.lokalnie.navigation.model.CategoryNavigationArg

/**
 * The search listing's arguments, under the keys its directions write (ToListingFragmentArgs,
 * ListingFlowDestination): both optional, the Search tab opens it with none.
 */
data class ListingNavigationArgs(
    val categoryArg: CategoryNavigationArg? = null,
    val searchPhraseArg: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListingNavigationArgs {
            bundle.classLoader = ListingNavigationArgs::class.java.classLoader
            return ListingNavigationArgs(bundle.getParcelable("category_arg"), bundle.getString("search_phrase_arg"))
        }
    }
}
