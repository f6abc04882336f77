/*
 * Carries the delivery option chosen by the user back as a Parcel holding only that option,
 * rebuilt by ResultCreator through the CREATOR field.
 */
package pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import pl.ixdavia.android.lokalnie.navigation.model.DeliveryOption

@Keep
data class FilterDeliveryOptionsResult(val selectedDeliveryOption: DeliveryOption) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(selectedDeliveryOption, flags)
    }

    override fun describeContents() = 0

    class ResultCreator : Parcelable.Creator<FilterDeliveryOptionsResult> {
        override fun createFromParcel(parcel: Parcel): FilterDeliveryOptionsResult {
            // The result type needs a non-null option, so the read uses !!; a parcel whose slot
            // holds null throws NullPointerException here instead of producing a result.
            val selectedDeliveryOption =
                parcel.readParcelable<DeliveryOption>(FilterDeliveryOptionsResult::class.java.classLoader)!!

            return FilterDeliveryOptionsResult(selectedDeliveryOption)
        }

        override fun newArray(size: Int): Array<FilterDeliveryOptionsResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterDeliveryOptionsResult> = ResultCreator()
    }
}
