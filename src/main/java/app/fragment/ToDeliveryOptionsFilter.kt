/*
 * Navigation direction to the delivery options filter that carries its arguments in a Bundle under
 * the key delivery_options_data.
 */
package app.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.model.FilterDeliveryOptionsArguments

data class ToDeliveryOptionsFilter(
    val deliveryOptionsData: FilterDeliveryOptionsArguments,
) : NavDirections {
    override val actionId: Int = R.id.action_mapPickupPointFragment_to_deliveryOptionsFilter
    override val arguments: Bundle
        get() = Bundle().apply {
            // The check is made on the declared class, not the instance, and Parcelable wins when
            // a type is both. For example, a Parcelable arguments class is stored with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(FilterDeliveryOptionsArguments::class.java)) {
                putParcelable("delivery_options_data", deliveryOptionsData as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(FilterDeliveryOptionsArguments::class.java)) {
                    // Thrown each time arguments is read if the type is neither Parcelable nor
                    // Serializable.
                    throw UnsupportedOperationException(
                        FilterDeliveryOptionsArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                putSerializable("delivery_options_data", deliveryOptionsData as Serializable)
            }
        }
}
