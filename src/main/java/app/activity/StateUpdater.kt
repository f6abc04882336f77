package app.activity

import app.delivery.EuContactViewState
import app.extended.parameters.ExtendedParameterViewState
import app.text.matchesQuery
import search.model.SearchViewState

internal class StateUpdater(
    private val query: String,
) : (ExtendedParameterViewState) -> ExtendedParameterViewState {

    /**
     * Keeps the current parameters and selection and re-filters them against the new query.
     */
    override fun invoke(state: ExtendedParameterViewState): ExtendedParameterViewState {
        return state.copy(
            query = query,
            items = state.filterItems(
                query = query,
                parameters = state.parameters,
                selectedParameters = state.selectedParameters
            )
        )
    }
}

internal class SearchSuggestionsUpdater(
    private val query: String,
) : (SearchViewState) -> SearchViewState {

    /**
     * Suggestions are the first 3 matching results, in results order, with matchesQuery called
     * with true.
     */
    override fun invoke(state: SearchViewState): SearchViewState {
        return state.copy(
            suggestions = state.results
                .filter { it.name.matchesQuery(query, true) }
                .take(3)
        )
    }
}

internal class EuContactTextUpdater(
    private val text: String,
) : (EuContactViewState) -> EuContactViewState {

    /**
     * Only the text changes. Other form fields keep their values.
     */
    override fun invoke(state: EuContactViewState): EuContactViewState {
        return state.copy(form = state.form.copy(text = text))
    }
}
