/*
 * Rebuilds the result screen's navigation arguments from a Bundle. Both keys must be present and
 * opened_from must be non-null; any gap throws instead of falling back to a default.
 */
package app.alvivan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.ixdavia.android.lokalnie.navigation.model.LanralixNavigationArg

data class AlviVanResultFragmentArgs(
    val openedFrom: LanralixNavigationArg,
    val lanralixEnabled: Boolean,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AlviVanResultFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal the app's own Parcelable
            // type; without it, reading opened_from can fail to find the class.
            bundle.setClassLoader(AlviVanResultFragmentArgs::class.java.classLoader)
            val openedFrom: LanralixNavigationArg? = if (bundle.containsKey("opened_from")) {
                // Only Parcelable or Serializable types can be stored in a Bundle, so any other
                // type is rejected before the cast.
                if (Parcelable::class.java.isAssignableFrom(LanralixNavigationArg::class.java) || Serializable::class.java.isAssignableFrom(
                        LanralixNavigationArg::class.java
                    )
                ) {
                    bundle.get("opened_from") as LanralixNavigationArg?
                } else {
                    throw UnsupportedOperationException(LanralixNavigationArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"opened_from\" is missing and does not have an android:defaultValue")
            }
            // A key stored with a null value still passes the containsKey check, so null has to be
            // rejected separately here.
            if (openedFrom == null) {
                throw IllegalArgumentException("Argument \"opened_from\" is marked as non-null but was passed a null value.")
            }
            // lanralix_enabled has no default, so a missing key throws instead of getBoolean
            // silently returning false.
            return AlviVanResultFragmentArgs(
                openedFrom = openedFrom,
                lanralixEnabled = if (bundle.containsKey("lanralix_enabled")) bundle.getBoolean("lanralix_enabled") else throw IllegalArgumentException(
                    "Required argument \"lanralix_enabled\" is missing and does not have an android:defaultValue"
                )
            )
        }

    }

}
