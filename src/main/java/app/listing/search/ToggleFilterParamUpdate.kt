/*
 * Removes one parameter entry from both the modified ranges and the choices of the shared params,
 * and leaves all other values as they are. It only removes, so an entry found in neither
 * collection changes nothing.
 */
package app.listing.search

import app.filters.listing.ParametersInput
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel.Params

class ToggleFilterParamUpdate(
    private val filterEntry: ParametersInput.Parameter,
) : (Params) -> Params {
    override fun invoke(current: Params): Params {
        val values = current.values
        val currentParameters = values.parameters
        return values.copy(
            parameters = currentParameters.copy(
                modifiedRange = currentParameters.modifiedRange.minus(filterEntry),
                choices = currentParameters.choices.minus(filterEntry),
            ),
        ).toParams()
    }
}
