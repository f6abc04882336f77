/*
 * Defines the single effect of address search: closing with the chosen address id.
 */
package app.addresssearch2

import app.core.flow.AccountChooserMarker

sealed class AddressSearchEffect : AccountChooserMarker {

    data class CloseFragmentWithResult(val addressId: String) : AddressSearchEffect()
}
