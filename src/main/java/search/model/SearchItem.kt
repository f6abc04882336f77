/*
 * Rows for the search list: a live suggestion, a history entry, or a section header that holds a
 * string resource id.
 */
package search.model

import androidx.annotation.StringRes
import app.list.ListItem
import pl.ixdavia.android.lokalnie.R
import search.tracking.SearchSuggestion

sealed class SearchItem : ListItem {

    data class Suggestion(val data: SearchSuggestion) : SearchItem()

    data class SuggestionHistory(val data: SearchSuggestion) : SearchItem()

    data class Header2(
        @StringRes
        val titleResId: Int
    ) : SearchItem() {
        /**
         * Ready-made headers for the suggestion and history sections.
         */
        companion object {
            val SUGGESTIONS_TITLE = Header2(R.string.search_suggestions_section)
            val HISTORY_TITLE = Header2(R.string.search_history_section)
        }
    }
}
