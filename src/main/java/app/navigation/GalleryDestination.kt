/*
 * Packs a gallery argument into a navigation action for the toGallery action id. Each read of
 * arguments builds a new Bundle and picks how to store the argument from its declared class.
 */
package app.navigation

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

import pl.ixdavia.android.lokalnie.navigation.model.GalleryNavigationArg

data class GalleryDestination(
    val photosArg: GalleryNavigationArg,
) : NavDirections {
    override val actionId = pl.ixdavia.android.lokalnie.R.id.toGallery
    override val arguments: Bundle
        get() = Bundle().apply {
            // The check is on the class, not the instance: a Parcelable type is stored as
            // Parcelable, else a Serializable type (enums included), and otherwise reading
            // arguments throws.
            if (Parcelable::class.java.isAssignableFrom(GalleryNavigationArg::class.java)) {
                this.putParcelable("photos_arg", this@GalleryDestination.photosArg as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GalleryNavigationArg::class.java)) {
                this.putSerializable("photos_arg", this@GalleryDestination.photosArg as Serializable)
            } else {
                throw UnsupportedOperationException(GalleryNavigationArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun toString(): kotlin.String = "ToGallery(photosArg=$photosArg)"
}
