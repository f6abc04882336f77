/*
 * Lets the offer type filter choices travel in a Parcel. writeToParcel stores the constant's name,
 * not rawValue, and CREATOR reads it back with valueOf, so names must match between writer and
 * reader.
 */
package pl.ixdavia.android.lokalnie.filters.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class OfferType(
    val rawValue: String
): Parcelable {
    BUY_NOW("BUY_NOW"),
    BIDDING("BIDDING"),
    CLASSIFIED("CLASSIFIED");

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name);
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfferType> {
            override fun createFromParcel(parcel: Parcel): OfferType {
                // A null string makes !! throw, and an unknown name makes valueOf throw
                // IllegalArgumentException.
                return valueOf(parcel.readString()!!);
            }

            override fun newArray(size: Int): Array<out OfferType?> {
                return arrayOfNulls(size);
            }
        }
    }
}
