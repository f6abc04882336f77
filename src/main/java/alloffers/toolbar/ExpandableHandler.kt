/*
 * Callable that stores each Expandable it receives in the offers view model state as
 * euRestrictionExpandable.
 */
package alloffers.toolbar

import androidx.lifecycle.viewModelScope
import ui.banner.Expandable

class ExpandableHandler(
    private val viewModel: OffersViewModel
) : (Expandable) -> Unit {
    override fun invoke(expandable: Expandable) {
        viewModel.launchSetState(viewModel.viewModelScope) {
            copy(euRestrictionExpandable = expandable)
        }
    }
}
