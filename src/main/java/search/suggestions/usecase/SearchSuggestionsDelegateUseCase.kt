/*
 * Puts either a suggestions repository or a homepage repository behind one invoke, picked by the
 * constructor used. Type 0 looks up suggestions for a String phrase, and type 1 ignores parameters
 * and loads the homepage.
 */
package search.suggestions.usecase

import app.core.flow.AbstractSerialCodec
import app.homepage.HomepageRepository
import search.suggestions.SearchSuggestionsRepository

class SearchSuggestionsDelegateUseCase private constructor(
    private val type: Int,
    private val delegate: Any
) : AbstractSerialCodec() {

    constructor(
        searchSuggestionsRepository: SearchSuggestionsRepository,
    ) : this(
        type = 0,
        delegate = searchSuggestionsRepository
    )

    constructor(
        homepageRepository: HomepageRepository
    ) : this(
        type = 1,
        delegate = homepageRepository
    )

    override suspend operator fun invoke(parameters: Any?): Any? = when (type) {
        // For type 0, parameters must be a non-null String, or the cast throws before the
        // repository is called.
        0 -> (delegate as SearchSuggestionsRepository).getSuggestions(parameters as String)
        else -> (delegate as HomepageRepository).getHomepage()
    }

}
