/*
 * Builds the toPickupPointMap navigation action from a map argument object. Each read of arguments
 * returns a new Bundle that holds it under "pickup_point_map_arg", so editing a returned Bundle
 * does not change the action.
 */
package app.navigation

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

import pl.ixdavia.android.lokalnie.navigation.model.PickupPointMapArguments

data class PickupPointMapDestination(
    val pickupPointMapArg: PickupPointMapArguments,
) : NavDirections {
    override val actionId = pl.ixdavia.android.lokalnie.R.id.toPickupPointMap
    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable wins over Serializable when both apply. If the type is neither, the
            // exception is raised when arguments is read, not when the object is constructed.
            if (Parcelable::class.java.isAssignableFrom(PickupPointMapArguments::class.java)) {
                this.putParcelable("pickup_point_map_arg", this@PickupPointMapDestination.pickupPointMapArg as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PickupPointMapArguments::class.java)) {
                this.putSerializable("pickup_point_map_arg", this@PickupPointMapDestination.pickupPointMapArg as Serializable)
            } else {
                throw UnsupportedOperationException(PickupPointMapArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun toString(): kotlin.String = "ToPickupPointMap(pickupPointMapArg=$pickupPointMapArg)"
}
