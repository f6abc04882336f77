/*
 * Carries a list of delivery options and an optional current choice between screens as a Parcel.
 * writeToParcel writes the list size, then each option, then the selection, and ArgumentsCreator
 * reads them back in that same order. The platform reaches the creator through the static CREATOR
 * field.
 */
package pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import pl.ixdavia.android.lokalnie.navigation.model.DeliveryOption

@Keep
data class FilterDeliveryOptionsArguments(
    val deliveryOptions: List<DeliveryOption>,
    val selectedDeliveryOption: DeliveryOption?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many readParcelable calls to make
        // before reading the selection; changing the write order without changing the read order
        // would misalign every field after it.
        parcel.writeInt(deliveryOptions.size)
        deliveryOptions.forEach { deliveryOption ->
            parcel.writeParcelable(deliveryOption, flags)
        }
        // writeParcelable accepts null, so a missing selection comes back as null.
        parcel.writeParcelable(selectedDeliveryOption, flags)
    }

    override fun describeContents() = 0

    class ArgumentsCreator : Parcelable.Creator<FilterDeliveryOptionsArguments> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): FilterDeliveryOptionsArguments {
            val deliveryOptionsSize = parcel.readInt()
            val deliveryOptions = ArrayList<DeliveryOption?>(deliveryOptionsSize)
            repeat(deliveryOptionsSize) {
                deliveryOptions.add(parcel.readParcelable(FilterDeliveryOptionsArguments::class.java.classLoader))
            }

            val selectedDeliveryOption = parcel.readParcelable<DeliveryOption>(
                FilterDeliveryOptionsArguments::class.java.classLoader
            )
            // Elements are stored as read, without a null check
            return FilterDeliveryOptionsArguments(deliveryOptions as List<DeliveryOption>, selectedDeliveryOption)
        }

        override fun newArray(size: Int): Array<FilterDeliveryOptionsArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterDeliveryOptionsArguments> = ArgumentsCreator()
    }
}
