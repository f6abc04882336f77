/*
 * Forwards a tap to the holder's delete callback for the one suggestion captured at construction.
 */
package app.search.suggestions

import android.view.View
import search.tracking.SearchSuggestion

class DataClickListener(
    private val holder: SuggestionViewHolder,
    private val item: SearchSuggestion
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.onDeleteSuggestionClicked(item)
    }
}
