/*
 * Rebuilds the fragment's typed arguments from a Bundle and requires a non-null opened_from value.
 * fromBundle sets the bundle's class loader, checks that the argument type can be stored in a
 * Bundle, and then reads and casts the value. It throws IllegalArgumentException when the key is
 * absent or holds null.
 */
package pl.ixdavia.android.lokalnie.lanralix.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.ixdavia.android.lokalnie.navigation.model.LanralixNavigationArg

data class LanralixFragmentArgs(
    val openedFrom: LanralixNavigationArg
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LanralixFragmentArgs {
            // Set before reading so that a Parcelable value is unmarshalled with this class's
            // loader.
            bundle.setClassLoader(LanralixFragmentArgs::class.java.classLoader)
            val opened_from: LanralixNavigationArg
            if (bundle.containsKey("opened_from")) {
                if (!Parcelable::class.java.isAssignableFrom(LanralixNavigationArg::class.java) && !Serializable::class.java.isAssignableFrom(
                        LanralixNavigationArg::class.java)) {
                    throw UnsupportedOperationException(LanralixNavigationArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored value of another type fails the cast with ClassCastException. A stored
                // null passes the cast and is rejected by the elvis.
                opened_from = bundle["opened_from"] as LanralixNavigationArg?
                    ?: throw IllegalArgumentException("Argument \"opened_from\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"opened_from\" is missing and does not have an android:defaultValue")
            }
            return LanralixFragmentArgs(opened_from)
        }
    }
}
