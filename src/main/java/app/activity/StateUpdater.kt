package app.activity

import app.delivery.EuContactViewState
import app.extended.parameters.ExtendedParameterViewState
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
     * The filtered suggestions are the first 3 history suggestions whose phrase contains the query,
     * ignoring case, in history order. (No caller; kept from the merged query reducer.)
     */
    override fun invoke(state: SearchViewState): SearchViewState {
        return state.copy(
            filteredHistorySuggestions = state.historySuggestions
                .filter { it.phrase.contains(query, true) }
                .take(3)
        )
    }
}

internal class EuContactTextUpdater(
    private val text: String,
) : (EuContactViewState) -> EuContactViewState {

    /**
     * Only the contact name changes. Other contact fields keep their values. (No caller; kept from
     * the merged query reducer.)
     */
    override fun invoke(state: EuContactViewState): EuContactViewState {
        return state.copy(euContactData = state.euContactData.copy(name = text))
    }
}
