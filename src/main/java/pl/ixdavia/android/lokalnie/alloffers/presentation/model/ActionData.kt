/*
 * Passes the identifiers of an offer action between Android components as a hand-written
 * Parcelable. writeToParcel and ActionDataCreator must read and write the fields in the same
 * order: source id, offer id, tab type, then entry point.
 */
package pl.ixdavia.android.lokalnie.alloffers.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ActionData(
    val sourceId: String,
    val offerId: String,
    val offersTabType: OffersTabType,
    val offerEntryPoint: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * This order must match createFromParcel exactly. The tab type delegates to OffersTabType,
     * which writes one string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sourceId)
        out.writeString(offerId)
        offersTabType.writeToParcel(out, flags)
        out.writeString(offerEntryPoint)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionData> = ActionDataCreator()
    }

    class ActionDataCreator : Parcelable.Creator<ActionData> {
        /**
         * Reads fields in write order. Each !! throws if a stored string was null.
         */
        override fun createFromParcel(parcel: Parcel): ActionData {
            return ActionData(
                parcel.readString()!!,
                parcel.readString()!!,
                OffersTabType.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ActionData?> = arrayOfNulls(size)
    }
}
