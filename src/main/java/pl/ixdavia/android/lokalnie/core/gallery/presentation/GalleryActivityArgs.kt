/*
 * Reads the gallery navigation argument out of a Bundle and fails fast when the key is missing,
 * its value is null, or the type cannot travel in a Bundle.
 */
package pl.ixdavia.android.lokalnie.core.gallery.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.ixdavia.android.lokalnie.navigation.model.GalleryNavigationArg

data class GalleryActivityArgs(
    val photosArg: GalleryNavigationArg,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ArgsFactory.create(bundle)
    }

    object ArgsFactory {
        fun create(bundle: Bundle): GalleryActivityArgs {
            // The class loader must be set before reading so the Parcelable value can be rebuilt.
            bundle.setClassLoader(GalleryActivityArgs::class.java.classLoader)
            val isInBundle: Boolean = bundle.containsKey("photos_arg")
            val photosArgument: GalleryNavigationArg?
            if (isInBundle) {
                // The check runs on the declared class, so GalleryNavigationArg must be Parcelable
                // or Serializable for bundle.get to return it.
                if (Parcelable::class.java.isAssignableFrom(GalleryNavigationArg::class.java)
                    || Serializable::class.java.isAssignableFrom(GalleryNavigationArg::class.java)
                ) {
                    photosArgument = bundle.get("photos_arg") as GalleryNavigationArg?
                    if (photosArgument != null) {
                        return GalleryActivityArgs(photosArgument)
                    } else {
                        throw IllegalArgumentException("Argument \"photos_arg\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        GalleryNavigationArg::class.java.name + " must implement Parcelable or Serializable or must" +
                                " be an Enum."
                    )
                }
            } else {
                // There is no default value, so a missing key throws IllegalArgumentException.
                throw IllegalArgumentException("Required argument \"photos_arg\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
