/*
 * Routes a tap by kind. 0 hands the suggestion to the explore holder's onSuggestionSelected, and
 * any other kind hands the address suggestion from a SuggestionSelected action to that holder's
 * onSuggestionSelected. Holder and payload must match kind, or the casts throw.
 */
package app.search.suggestions

import app.addresssearch2.AddressSearchUiAction
import android.view.View
import app.list.BindingViewHolder
import search.tracking.SearchSuggestion

class SuggestionSelectListener(
    private val holder: BindingViewHolder,
    private val payload: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // kind selects which holder type and payload this listener serves
        when (kind) {
            0 -> (holder as ExploreSuggestionViewHolder).onSuggestionSelected(payload as SearchSuggestion)
            else -> (holder as suggestions.SuggestionViewHolder).onSuggestionSelected.invoke((payload as AddressSearchUiAction.SuggestionSelected).addressSuggestion)
        }
    }
}
