/*
 * Acts as a function from a location id string, passing each id to the fragment's view model
 * through updateLocation.
 */
package pl.ixdavia.android.lokalnie.form.step.drararix.presentation

import app.drararix.viewmodel.updateLocation

internal class LocationIdHandler(
    private val fragment: DraraRixFragment
) : (String) -> Unit {

    override fun invoke(locationId: String) {
        fragment.draraRixViewModel.updateLocation(locationId)
    }
}
