/*
 * Holds an offer condition's id and title and parcels them by hand for passing between Android
 * components.
 */
package app.offer

import android.os.Parcel
import android.os.Parcelable

data class OfferCondition(

        val id: String,
        val title: String

) : Parcelable {

    /** The condition's id as the filters and categories read it. */
    val offerId: String get() = id

    /**
     * Rebuilds a condition by reading the two strings back in the order writeToParcel wrote them,
     * id first and then title.
     */
    companion object CREATOR : Parcelable.Creator<OfferCondition> {
        override fun createFromParcel(source: Parcel): OfferCondition {
            return OfferCondition(source.readString()!!, source.readString()!!)
        }

        /**
         * Array slots start as null until the platform fills them.
         */
        override fun newArray(size: Int): Array<OfferCondition?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the read order in createFromParcel, or id and title would come
     * back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
    }
}
