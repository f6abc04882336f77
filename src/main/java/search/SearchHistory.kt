package search

import search.tracking.SearchSuggestion

/**
 * The stored search history as suggestions, newest first.
 */
typealias SearchHistory = List<SearchSuggestion>
