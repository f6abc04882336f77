/*
 * Usable as an (Expandable) -> Unit callback; each call launches a state update storing that
 * Expandable in the owning view model.
 */
package orders.list

import androidx.lifecycle.viewModelScope
import ui.banner.Expandable

internal class ExpandableClickHandler(private val owner: SellingViewModel) : (Expandable) -> Unit {

    override fun invoke(expandable: Expandable) {
        owner.launchSetState(owner.viewModelScope) {
            copy(expandable = expandable)
        }
    }
}
