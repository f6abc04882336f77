/*
 * On click, sends a ToggleFilterParamUpdate for the parameter captured at construction to the
 * shared params view model, which it reaches through the listing fragment's filters-bar view
 * model.
 */
package listing.sorting

import android.view.View
import app.listing.search.ToggleFilterParamUpdate
import app.filters.listing.ParametersInput
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment

class ParameterClickListener(
    private val fragmentRef: ListingFragment,
    private val parameter: ParametersInput.Parameter,
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragmentRef.filtersBarViewModel.run {
            sharedParamsViewModel.sendAction(ToggleFilterParamUpdate(parameter))
        }
    }
}
