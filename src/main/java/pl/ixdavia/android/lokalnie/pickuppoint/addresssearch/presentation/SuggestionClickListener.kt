/*
 * Hands each suggestion it receives to onAddressSuggestionSelected, run with the address search
 * fragment's view model as receiver. The fragment installs it as the selection handler for
 * suggestion rows.
 */
package pl.ixdavia.android.lokalnie.pickuppoint.addresssearch.presentation

import app.addresssearch.AddressSearchSuggestion
import app.addresssearch2.onAddressSuggestionSelected

class SuggestionClickListener constructor(private val addressSearchFragment: AddressSearchFragment) : Function1<AddressSearchSuggestion, Unit> {
    override fun invoke(suggestion: AddressSearchSuggestion) {
        with(addressSearchFragment.viewModel) {
            onAddressSuggestionSelected(suggestion)
        }
    }
}
