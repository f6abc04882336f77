/*
 * Calls getSuggestions only when the new phrase differs from the state's phrase, so repeating a
 * phrase starts no new search.
 */
package app.addresssearch2

class SearchPhraseChangedReducer(
    private val searchPhrase: String,
    private val viewModel: AddressSearchViewModel,
) : (AddressSearchViewState) -> Unit {

    override fun invoke(state: AddressSearchViewState) {
        if (state.searchPhrase != searchPhrase) viewModel.getSuggestions(searchPhrase)
    }
}
