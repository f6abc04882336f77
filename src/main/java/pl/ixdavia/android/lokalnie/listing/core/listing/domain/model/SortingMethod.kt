/*
 * Listing sort orders that cross a Parcel by constant name; rawValue matches the name for each
 * constant.
 */
package pl.ixdavia.android.lokalnie.listing.core.listing.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class SortingMethod(val rawValue: String) : Parcelable {
    DISTANCE_FROM_ASCENDING("DISTANCE_FROM_ASCENDING"),
    PRICE_ASCENDING("PRICE_ASCENDING"),
    PRICE_DESCENDING("PRICE_DESCENDING"),
    STARTING_TIME_DESCENDING("STARTING_TIME_DESCENDING");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the constant name, not rawValue, so renaming a constant makes parcels carrying
        // the old name fail in valueOf.
        out.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SortingMethod> = SortingMethodCreator()
    }

    class SortingMethodCreator : Parcelable.Creator<SortingMethod> {
        override fun createFromParcel(parcel: Parcel): SortingMethod {
            // A null string fails the !! check, and an unknown name throws
            // IllegalArgumentException.
            return SortingMethod.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SortingMethod?> {
            return arrayOfNulls(size)
        }
    }
}
