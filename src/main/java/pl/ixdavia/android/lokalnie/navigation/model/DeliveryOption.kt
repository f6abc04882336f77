/*
 * A Parcelable delivery choice holding its price in cents, an optional earlier price and a smart
 * flag; writeToParcel and the private constructor must handle the five fields in the same order.
 */
package pl.ixdavia.android.lokalnie.navigation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DeliveryOption(
    val id: String,
    val name: String,
    val priceCents: Int,
    val previousPriceCents: Int?,
    val isSmartAllowed: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(priceCents)
        // The optional earlier price is a flag plus a value: 1299 writes 1, 1299, while null
        // writes only 0.
        if (previousPriceCents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(previousPriceCents)
        }
        // The boolean is written as 1 or 0 and reads back as true for any non-zero int.
        dest.writeInt(if (isSmartAllowed) 1 else 0)
    }

    private constructor(input: Parcel) : this(
        id = input.readString() as String,
        name = input.readString() as String,
        priceCents = input.readInt(),
        previousPriceCents = if (input.readInt() == 0) null else input.readInt(),
        isSmartAllowed = input.readInt() != 0
    )

    companion object CREATOR : Parcelable.Creator<DeliveryOption> {
        override fun createFromParcel(source: Parcel): DeliveryOption {
            return DeliveryOption(source)
        }

        override fun newArray(size: Int): Array<DeliveryOption?> {
            return arrayOfNulls(size)
        }
    }
}
