/*
 * A two-state offers tab that is Parcelable by its constant name, with a Boolean shortcut for each
 * state. writeToParcel stores the name, and OffersTabTypeCreator restores the constant with
 * valueOf.
 */
package pl.ixdavia.android.lokalnie.alloffers.presentation.model

import android.os.Parcel
import android.os.Parcelable

enum class OffersTabType : Parcelable {
    ACTIVE, FINISHED;

    override fun describeContents(): Int = 0

    val isActive: Boolean get() = this == ACTIVE

    val isFinished: Boolean get() = this == FINISHED

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writing the name, not the ordinal, keeps parcels readable if the constants are
        // reordered.
        out.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OffersTabType> = OffersTabTypeCreator()
    }

    class OffersTabTypeCreator : Parcelable.Creator<OffersTabType> {
        override fun createFromParcel(parcel: Parcel): OffersTabType {
            // valueOf throws IllegalArgumentException for a name that matches no constant, such as
            // "PENDING".
            return OffersTabType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OffersTabType?> = arrayOfNulls(size)
    }
}
