/*
 * Models user actions on the search screen as events. When track is invoked, each event turns its
 * own data into at most one SearchTracker call. Suggestion lists are reduced to counts: a
 * suggestion with a category counts as regular, and one without counts as a product suggestion. A
 * chosen or deleted suggestion's category is converted to the tracker's SuggestionCategory, or
 * passed as null when the suggestion has none.
 */
package search.tracking

import pl.ixdavia.lokalnie.tracker.analytics.listing.SearchTracker

sealed class SearchEvent {
    abstract fun track(searchTracker: SearchTracker)

    data class SubmitSearchPhrase(
        val typedPhrase: String,
        val autoSuggestions: List<SearchSuggestion>,
        val historySuggestions: List<SearchSuggestion>
    ) : SearchEvent() {
        override fun track(searchTracker: SearchTracker) {
            // Example: three auto suggestions, two of them with a category, give 2 regular and 1
            // product. History suggestions are only counted, not split.
            val regularSuggestions = autoSuggestions.count { it.category != null }
            val productSuggestions = autoSuggestions.count { it.category == null }
            val historySuggestions = historySuggestions.size
            searchTracker.trackSearch(
                typedPhrase,
                regularSuggestions,
                productSuggestions,
                historySuggestions
            )
        }
    }

    data class ChoiceAutoSuggestion(
        val typedPhrase: String,
        val selectedSuggestion: SearchSuggestion,
        val suggestions: List<SearchSuggestion>
    ) : SearchEvent() {
        override fun track(searchTracker: SearchTracker) {
            val phrase = selectedSuggestion.phrase
            // Category name and id are passed to SuggestionCategory in that order. A suggestion
            // without a category yields null.
            val category = selectedSuggestion.category?.let {
                SearchTracker.SuggestionCategory(
                    it.name,
                    it.id
                )
            }
            // Both counts span the suggestions list exactly as it was passed in.
            val regularSuggestions = suggestions.count { it.category != null }
            val productSuggestions = suggestions.count { it.category == null }
            searchTracker.trackPhraseRedirect(
                typedPhrase,
                phrase,
                category,
                regularSuggestions,
                productSuggestions
            )
        }
    }

    data class ChoiceHistorySuggestion(
        val typedPhrase: String,
        val selectedSuggestion: SearchSuggestion,
        val displayedHistorySuggestions: List<SearchSuggestion>
    ) : SearchEvent() {
        override fun track(searchTracker: SearchTracker) {
            val phrase = selectedSuggestion.phrase
            val category = selectedSuggestion.category?.let {
                SearchTracker.SuggestionCategory(
                    it.name,
                    it.id
                )
            }
            // Only the number of displayed history suggestions is sent, not their contents.
            val historySuggestions = displayedHistorySuggestions.size
            searchTracker.trackHistoryRedirect(typedPhrase, phrase, category, historySuggestions)
        }
    }

    /**
     * This event carries no data, and tracking it always calls trackHistoryDeleteAll.
     */
    object SearchDismissed : SearchEvent() {
        override fun track(searchTracker: SearchTracker) {
            searchTracker.trackHistoryDeleteAll()
        }
    }

    /**
     * typedPhrase may be null here, unlike in the other events, and it is passed to
     * trackHistoryDelete as is.
     */
    data class DeleteHistorySuggestion(
        val typedPhrase: String?,
        val deletedSuggestion: SearchSuggestion,
        val displayedHistorySuggestions: List<SearchSuggestion>
    ) : SearchEvent() {
        override fun track(searchTracker: SearchTracker) {
            val phrase = deletedSuggestion.phrase
            val category = deletedSuggestion.category?.let {
                SearchTracker.SuggestionCategory(
                    it.name,
                    it.id
                )
            }
            val historySuggestions = displayedHistorySuggestions.size
            searchTracker.trackHistoryDelete(typedPhrase, phrase, category, historySuggestions)
        }
    }

    data class OpenSearchByPhrase(val entryPoint: String?) : SearchEvent() {
        override fun track(searchTracker: SearchTracker) {

            // The entry point string is compared with each SearchEntryPoint value. A string that
            // matches no value tracks nothing.
            SearchTracker.SearchEntryPoint.values()
                .find { it.value == entryPoint }
                ?.run {
                    searchTracker.trackSearchPhraseOpen(
                        this
                    )
                }
        }
    }
}
