/*
 * A single click listener whose action is chosen by an integer code. The target is held as Any and
 * cast to the type each code expects. Code 0 logs out and closes ForcedLogoutActivity, 1 changes
 * navigation from ListingFragment, 2 sets ascending price sorting, and any other code shows the
 * photo tips sheet. If the code and the object's type do not match, the cast throws
 * ClassCastException when the view is clicked.
 */
package session.logout

import utils.ColorUtils
import navdirections.NavigationAction
import navigation.removeIfPresent
import android.view.View
import app.zenrerix.sheets.HowToMakeGoodPhotosSheet
import form.namedescription.presentation.PhotoNameDescriptionFragment
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.core.session.presentation.ForcedLogoutActivity
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import pl.ixdavia.android.lokalnie.sorting.presentation.SortingFragment

class ClickActionListener(
    private val fragment: Any,
    private val clickAction: Int,
) : View.OnClickListener {
    /**
     * The clicked view is ignored; only clickAction and fragment decide the action.
     */
    override fun onClick(v: View?) {
        when (clickAction) {
            // Logout is requested before finish, while the activity is still active.
            0 -> (fragment as ForcedLogoutActivity).run {
                forcedLogoutObserver.logout()
                finish()
            }
            // Passes a NavigationAction for listingLocationHelpFragment to removeIfPresent on the
            // nav controller returned by ColorUtils.findNavController.
            1 -> ColorUtils.findNavController(fragment as ListingFragment)
                .removeIfPresent(NavigationAction(R.id.listingLocationHelpFragment))
            2 -> (fragment as SortingFragment).viewModel
                .setSortingMethod(SortingMethod.PRICE_ASCENDING)
            else -> HowToMakeGoodPhotosSheet().show((fragment as PhotoNameDescriptionFragment).parentFragmentManager, null)
        }
    }
}
