/*
 * Routes a tap to one of two actions chosen by kind. 0 passes the suggestion to the explore
 * holder's onExploreSuggestionClicked, and any other kind passes the selected offer to the offer
 * holder's onClickAction.
 */
package app.search.suggestions

import app.serialization2.MyOfferViewHolder
import alloffers.toolbar.OfferViewAction
import android.view.View
import app.list.BindingViewHolder
import search.tracking.SearchSuggestion

class SuggestionActionListener(
    private val holder: BindingViewHolder,
    private val payload: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // kind selects which holder type and payload this listener serves
        when (kind) {
            0 -> (holder as ExploreSuggestionViewHolder).onExploreSuggestionClicked(payload as SearchSuggestion)
            else -> (holder as MyOfferViewHolder).onClickAction.invoke((payload as OfferViewAction.OfferSelectedAction).myOffer)
        }
    }
}
