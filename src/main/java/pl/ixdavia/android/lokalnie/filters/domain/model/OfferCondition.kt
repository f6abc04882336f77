/*
 * Lists the offer conditions, each with a rawValue equal to its constant name. They are parcelled
 * by name.
 */
package pl.ixdavia.android.lokalnie.filters.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class OfferCondition(val rawValue: String) : Parcelable {
    BRAND_NEW("BRAND_NEW"),
    VERY_GOOD("VERY_GOOD"),
    VISIBLY_USED("VISIBLY_USED"),
    DAMAGED("DAMAGED");

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OfferCondition> = object : Parcelable.Creator<OfferCondition> {
            // valueOf throws IllegalArgumentException for an unknown name, so renaming a constant
            // breaks reading parcels written before the rename.
            override fun createFromParcel(parcel: Parcel): OfferCondition = OfferCondition.valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<OfferCondition?> = arrayOfNulls(size)
        }
    }
}
