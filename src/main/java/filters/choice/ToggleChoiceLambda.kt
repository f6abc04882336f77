/*
 * A reducer with two forms, picked by the constructor that is called. One adds or removes a Choice
 * in a ChoiceViewState, and the other applies a geocode response to an AddressMapViewState. The
 * private kind routes invoke, and each branch casts both the argument and captured to its own
 * types.
 */
package filters.choice

import app.location.state.AddressMapViewState
import form.location.GeocodeResponse
import java.util.UUID
import pl.ixdavia.android.lokalnie.filters.presentation.choice.Choice

class ToggleChoiceLambda private constructor(
        private val captured: Any,
        private val selected: Boolean,
        private val kind: Int
) : (Any) -> Any {
    constructor(
            selected: Boolean,
            choice: Choice
    ) : this(choice, selected, 0)

    constructor(
            geocodeResponse: GeocodeResponse,
            forceCurrentLocation: Boolean
    ) : this(geocodeResponse, forceCurrentLocation, 1)

    override fun invoke(currentState: Any): Any {
        return when (kind) {
            0 -> {
                currentState as ChoiceViewState
                currentState.copy(
                        selectedChoices = currentState.selectedChoices.let {
                            // + appends even when the choice is already present, and - drops only
                            // the first equal entry. With [a], selecting b gives [a, b], and
                            // deselecting a gives [].
                            if (selected) {
                                it + (captured as Choice)
                            } else {
                                it - (captured as Choice)
                            }
                        }
                )
            }
            else -> {
                currentState as AddressMapViewState
                val geocodeResponse = captured as GeocodeResponse
                // The address id is renewed only when selected is true. A zoom update applies when
                // no address was set before or the response has withZoom.
                currentState.copy(
                        selectedAddressId = if (selected) UUID.randomUUID() else currentState.selectedAddressId,
                        optionalAddress = geocodeResponse.address,
                        selectingAddress = false,
                        addressUpdateWithZoom = (currentState.optionalAddress == null || geocodeResponse.withZoom),
                        geocodeInProgress = false
                )
            }
        }
    }
}
