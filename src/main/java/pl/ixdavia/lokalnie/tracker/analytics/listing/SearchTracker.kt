/*
 * Declares the analytics calls for the search-phrase screen: opening it, running a search,
 * choosing a suggested or history phrase, and deleting history entries.
 */
package pl.ixdavia.lokalnie.tracker.analytics.listing

interface SearchTracker {
    fun trackHistoryDeleteAll()
    fun trackHistoryDelete(typedPhrase: String?, deletedPhrase: String, suggestionCategory: SuggestionCategory?, phraseHistoryCount: Int)
    fun trackPhraseRedirect(typedPhrase: String, selectedPhrase: String, suggestionCategory: SuggestionCategory?, categoryCount: Int, phraseCount: Int)
    fun trackHistoryRedirect(typedPhrase: String?, selectedPhrase: String, suggestionCategory: SuggestionCategory?, phraseHistoryCount: Int)
    fun trackSearchPhraseOpen(entryPoint: SearchEntryPoint)
    fun trackSearch(typedPhrase: String, categoryCount: Int, phraseCount: Int, phraseHistoryCount: Int)

    /**
     * Identifies the category shown next to a suggested phrase; the tracking methods accept it as
     * nullable.
     */
    data class SuggestionCategory(val categoryName: String, val categoryId: String)

    /**
     * OTHER has a null value, so it carries no entry-point name.
     */
    enum class SearchEntryPoint(val value: String?) {
        HOME("home"),
        OTHER(null)
    }
}
