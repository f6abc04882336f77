/*
 * List row model that pairs a delivery option with whether it is checked.
 */
package pickuppoint.deliveryoption.ui

import app.list.ListItem
import pl.ixdavia.android.lokalnie.navigation.model.DeliveryOption

data class DeliveryOptionItem(
    val deliveryOption: DeliveryOption,
    val isChecked: Boolean
) : ListItem
