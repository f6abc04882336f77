/*
 * Reports search-phrase screen activity to the injected AnalyticsSink. Opening the screen becomes
 * a screen event. Every other call becomes a hit event under the SEARCH_PHRASE_CHOICE category,
 * with a SearchAction value as its label to tell the actions apart. Methods that take a suggestion
 * category merge categoryParams into their parameter map, so the category keys appear only when a
 * category is given.
 */
package pl.ixdavia.lokalnie.tracker.analytics.listing

import pl.ixdavia.lokalnie.tracker.analytics.listing.SearchTracker.SearchEntryPoint
import pl.ixdavia.lokalnie.tracker.analytics.listing.SearchTracker.SuggestionCategory
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import tracking.AnalyticsSink

class SearchTrackerImpl(private val eventSink: AnalyticsSink): SearchTracker {

    /**
     * Holds the key for the typed phrase, shared by the four calls that report it.
     */
    private object Keys {
        const val TYPED_PHRASE = "typed_phrase"
    }

    /**
     * Returns category_name and category_id for a category, or an empty map for null, so adding
     * the result with + leaves the base map unchanged. For example, SuggestionCategory("Books",
     * "12") adds two keys, and null adds none.
     */
    private fun categoryParams(suggestionCategory: SuggestionCategory?) = suggestionCategory?.let {
            mapOf("category_name" to it.categoryName, "category_id" to it.categoryId)
        } ?: mapOf()

    override fun trackHistoryDeleteAll() {
        // Carries no parameters; only the label marks this as clearing the whole history.
        AnalyticsEvent.createHit(category = SearchPhraseLabel.SEARCH_PHRASE_CHOICE.value, label = SearchAction.HISTORY_DELETE_ALL.value)
            .let(eventSink::track)
    }

    override fun trackHistoryDelete(typedPhrase: String?, deletedPhrase: String, suggestionCategory: SuggestionCategory?, phraseHistoryCount: Int) {
        val category: String = SearchPhraseLabel.SEARCH_PHRASE_CHOICE.value
        val action: String = SearchAction.HISTORY_DELETE.value
        // typedPhrase may be null and is still included as a null value, which is why the map is
        // typed Any?.
        val params: Map<String, Any?> = mapOf(
                Keys.TYPED_PHRASE to typedPhrase,
                "deleted_phrase" to deletedPhrase,
                "phrase_history_count" to phraseHistoryCount
        ) + categoryParams (suggestionCategory)
        AnalyticsEvent.createHit(category = category, label = action, customParameters = params)
            .let(eventSink::track)
    }

    override fun trackPhraseRedirect(typedPhrase: String, selectedPhrase: String, suggestionCategory: SuggestionCategory?, categoryCount: Int, phraseCount: Int) {
        val category: String = SearchPhraseLabel.SEARCH_PHRASE_CHOICE.value
        // The label depends only on whether a category was given: a non-null category picks
        // phrase_category_redirect, and null picks phrase_redirect.
        val action: String = suggestionCategory?.let { SearchAction.PHRASE_CATEGORY_REDIRECT.value } ?:  SearchAction.PHRASE_REDIRECT.value
        // All values here are non-null, so the map is typed Any; the counts are sent as Ints, not
        // as strings.
        val params: Map<String, Any> = mapOf(
                Keys.TYPED_PHRASE to typedPhrase,
                "selected_phrase" to selectedPhrase,
                "category_count" to categoryCount,
                "phrase_count" to phraseCount
        ) + categoryParams (suggestionCategory)
        AnalyticsEvent.createHit(category = category, label = action, customParameters = params)
            .let(eventSink::track)
    }

    /**
     * Has the same shape as trackHistoryDelete, with selected_phrase in place of deleted_phrase.
     */
    override fun trackHistoryRedirect(typedPhrase: String?, selectedPhrase: String, suggestionCategory: SuggestionCategory?, phraseHistoryCount: Int) {
        val category = SearchPhraseLabel.SEARCH_PHRASE_CHOICE.value
        val action: String = SearchAction.HISTORY_REDIRECT.value
        val params: Map<String, Any?> = mapOf(
                Keys.TYPED_PHRASE to typedPhrase,
                "selected_phrase" to selectedPhrase,
                "phrase_history_count" to phraseHistoryCount
        ) + categoryParams (suggestionCategory)
        AnalyticsEvent.createHit(category = category, label = action, customParameters = params)
            .let(eventSink::track)
    }

    /**
     * The only call that uses createScreen; the OTHER entry point gives a null label.
     */
    override fun trackSearchPhraseOpen(entryPoint: SearchEntryPoint) {
        AnalyticsEvent.createScreen(category = SearchPhraseLabel.SEARCH_PHRASE_OPEN.value, label = entryPoint.value)
                .let(eventSink::track)
    }

    /**
     * Takes no suggestion category, so no category keys are added.
     */
    override fun trackSearch(typedPhrase: String, categoryCount: Int, phraseCount: Int, phraseHistoryCount: Int) {
        AnalyticsEvent.createHit(category = SearchPhraseLabel.SEARCH_PHRASE_CHOICE.value, label = SearchAction.SEARCH.value, customParameters = mapOf(
                Keys.TYPED_PHRASE to typedPhrase,
                "category_count" to categoryCount,
                "phrase_count" to phraseCount,
                "phrase_history_count" to phraseHistoryCount)
        ).let(eventSink::track)
    }

    /**
     * Values are sent as event categories: SEARCH_PHRASE_OPEN for the screen event and
     * SEARCH_PHRASE_CHOICE for every hit.
     */
    enum class SearchPhraseLabel(val value: String) {
        SEARCH_PHRASE_OPEN("listing_search_phrase_enter"),
        SEARCH_PHRASE_CHOICE("listing_search_phrase_choice"),
    }

    /**
     * Values become event labels, and names and values differ (HISTORY_DELETE sends
     * phrase_remove), so search the reported data by value.
     */
    enum class SearchAction(val value: String) {
        SEARCH("search"),
        PHRASE_REDIRECT("phrase_redirect"),
        PHRASE_CATEGORY_REDIRECT("phrase_category_redirect"),
        HISTORY_REDIRECT("history_redirect"),
        HISTORY_DELETE("phrase_remove"),
        HISTORY_DELETE_ALL("remove_all"),
    }
}
