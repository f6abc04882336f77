/*
 * Routes a tap to one of two handlers chosen by kind: 0 gives the suggestion to the holder's
 * selection callback, and any other value opens the library item's link.
 */
package app.search.suggestions

import android.view.View
import app.list.BindingViewHolder
import app.more.items.WebsiteViewHolder
import app.more2.LibraryItem
import search.tracking.SearchSuggestion

class DelegatingClickListener(
    private val holder: BindingViewHolder,
    private val payload: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // kind selects which holder type and payload this listener serves
        when (kind) {
            0 -> (holder as SuggestionViewHolder).onSuggestionSelected(payload as SearchSuggestion)
            else -> (holder as WebsiteViewHolder).openWebsite((payload as LibraryItem).link)
        }
    }
}
