/*
 * Wraps one address search suggestion as a ListItem for list display.
 */
package app.addresssearch2

import app.addresssearch.AddressSearchSuggestion

import app.list.ListItem

sealed class AddressSearchUiAction : ListItem {

    data class AddressSuggestion(val addressSuggestion: AddressSearchSuggestion) : AddressSearchUiAction()
}
