/*
 * Reads the pickup point map screen's single required argument from a navigation Bundle. It throws
 * when the key is missing, when the stored value is null, or when the declared type is neither
 * Parcelable nor Serializable.
 */
package pl.ixdavia.android.lokalnie.pickuppoint.map.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import pl.ixdavia.android.lokalnie.navigation.model.PickupPointMapArguments
import java.io.Serializable

public data class PickupPointMapFragmentArgs(
  public val pickupPointMapArg: PickupPointMapArguments,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PickupPointMapFragmentArgs {
      // The class loader has to be set before reading, so that a Parcelable value can be
      // unmarshalled using the app's own classes.
      bundle.setClassLoader(PickupPointMapFragmentArgs::class.java.classLoader)
      val __pickupPointMapArg : PickupPointMapArguments?
      if (bundle.containsKey("pickup_point_map_arg")) {
        // This tests the declared type, not the stored value; a stored value of another type fails
        // at the cast below.
        if (Parcelable::class.java.isAssignableFrom(PickupPointMapArguments::class.java) ||
            Serializable::class.java.isAssignableFrom(PickupPointMapArguments::class.java)) {
          __pickupPointMapArg = bundle.get("pickup_point_map_arg") as PickupPointMapArguments?
        } else {
          throw UnsupportedOperationException(PickupPointMapArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pickupPointMapArg == null) {
          throw IllegalArgumentException("Argument \"pickup_point_map_arg\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pickup_point_map_arg\" is missing and does not have an android:defaultValue")
      }
      return PickupPointMapFragmentArgs(__pickupPointMapArg)
    }
  }
}
