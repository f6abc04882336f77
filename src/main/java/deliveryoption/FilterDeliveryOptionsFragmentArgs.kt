/*
 * Rebuilds the fragment's navigation arguments from a Bundle that must hold one non-null value
 * under the key delivery_options_data. fromBundle first sets the bundle's class loader. It then
 * checks in turn that the key is present, that the argument type is Parcelable or Serializable,
 * and that the stored value is not null, throwing a distinct exception for each failed check.
 */
package deliveryoption

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.model.FilterDeliveryOptionsArguments

data class FilterDeliveryOptionsFragmentArgs(
    val deliveryOptionsData: FilterDeliveryOptionsArguments
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterDeliveryOptionsFragmentArgs {
            // The class loader must be set before any read so that the custom argument type can be
            // unmarshalled from the bundle.
            bundle.setClassLoader(FilterDeliveryOptionsFragmentArgs::class.java.classLoader)
            return if (bundle.containsKey("delivery_options_data")) {
                val deliveryOptionsData: FilterDeliveryOptionsArguments?
                if (Parcelable::class.java.isAssignableFrom(FilterDeliveryOptionsArguments::class.java) || Serializable::class.java.isAssignableFrom(
                        FilterDeliveryOptionsArguments::class.java
                    )
                ) {
                    // The cast targets the nullable type, so a key stored with an explicit null
                    // gets past containsKey and the cast, and is rejected just below.
                    deliveryOptionsData =
                        bundle.get("delivery_options_data") as FilterDeliveryOptionsArguments?
                    if (deliveryOptionsData == null) {
                        throw java.lang.IllegalArgumentException("Argument \"delivery_options_data\" is marked as non-null but was passed a null value.")
                    } else {
                        FilterDeliveryOptionsFragmentArgs(deliveryOptionsData)
                    }
                } else {
                    // The check looks at the declared class, not at the stored value, so this
                    // fails the same way for every bundle.
                    throw java.lang.UnsupportedOperationException(FilterDeliveryOptionsArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"delivery_options_data\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
