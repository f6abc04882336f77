/*
 * Carries the data for a thank-you screen across navigation as a hand-written Parcelable.
 * writeToParcel and CREATOR must mirror each other field by field: two strings, a presence flag
 * followed by the optional GrantedCoins, then the boolean stored as an int.
 */
package pl.ixdavia.android.lokalnie.navigation.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class ThankYouDataNavigationArg(
    val offerSlug: String,
    val itemUrl: String,
    val grantedCoins: GrantedCoins?,
    val shouldShowSmartLanralix: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(offerSlug)
            writeString(itemUrl)
            // A 0 or 1 marker comes before the coins so the reader knows whether a nested
            // GrantedCoins follows; null writes only the 0.
            if (grantedCoins == null) {
                writeInt(0)
            } else {
                writeInt(1)
                grantedCoins.writeToParcel(parcel, flags)
            }
            writeInt(if (shouldShowSmartLanralix) 1 else 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ThankYouDataNavigationArg> {
            // Reads back in write order. The !! can only fail on a corrupt parcel, because the
            // non-null properties never write a null string.
            override fun createFromParcel(parcel: Parcel) = ThankYouDataNavigationArg(
                offerSlug = parcel.readString()!!,
                itemUrl = parcel.readString()!!,
                grantedCoins = if (parcel.readInt() == 0) null else parcelableCreator<GrantedCoins>().createFromParcel(parcel),
                shouldShowSmartLanralix = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<ThankYouDataNavigationArg>(size)
        }
    }
}
