/*
 * Runs one of five screen actions on click, casting the untyped target to the type its kind
 * expects. Kinds 0 to 3 each name one screen, and any other value means the selling screen's
 * navigator. A mismatched kind and target only fails, with a ClassCastException, when the view is
 * clicked.
 */
package app.activity

import android.view.View
import androidx.lifecycle.viewModelScope
import app.listing.search.EmitSortingEffect
import app.navigation.NavigationDestination
import pl.ixdavia.android.lokalnie.core.session.presentation.ForcedLogoutActivity
import pl.ixdavia.android.lokalnie.form.extendedparameter.presentation.ExtendedParameterActivity
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import pl.ixdavia.android.lokalnie.selling.presentation.SellingFragment
import pl.ixdavia.android.lokalnie.sorting.presentation.SortingFragment

// One listener class shared by several screens; kind selects the action.
class ActionClickListener(
        private val target: Any,
        private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Builds the selection job over the same view model and dispatches it in that view
            // model's scope.
            0 -> (target as ExtendedParameterActivity).viewModel.let { it.dispatch(it.viewModelScope, SelectParametersJob(it)) }
            1 -> (target as ForcedLogoutActivity).let { it.forcedLogoutObserver.registerUserInvoked(); it.finish() }
            2 -> (target as ListingFragment).listingViewModel.let { it.launchSetEffect(it.viewModelScope, EmitSortingEffect) }
            // The sort method is fixed to descending starting time, whichever view was clicked.
            3 -> (target as SortingFragment).viewModel.onSortingMethodSelected(SortingMethod.STARTING_TIME_DESCENDING)
            else -> (target as SellingFragment).navigator.navigate(
                    NavigationDestination.SellEntryDestination.NewSellEntryDestination("selling_button"), false)
        }
    }
}
