/*
 * Carries the gallery photo list and the index of the photo to show first across a Parcel, written
 * as the string list and then the int.
 */
package pl.ixdavia.android.lokalnie.gallery.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OfferGalleryArgBundle(
    val photos: List<String>,
    val startingPhotoIndex: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeStringList(photos)
        dest.writeInt(startingPhotoIndex)
    }

    companion object CREATOR : Parcelable.Creator<OfferGalleryArgBundle> {
        override fun createFromParcel(parcel: Parcel): OfferGalleryArgBundle =
            OfferGalleryArgBundle(parcel.createStringArrayList()!!, parcel.readInt())

        override fun newArray(size: Int): Array<OfferGalleryArgBundle?> = arrayOfNulls(size)
    }
}
