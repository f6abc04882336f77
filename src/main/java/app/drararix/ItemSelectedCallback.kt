/*
 * Adapts a two-argument action into a one-argument selection callback by adding the parcel group's
 * id to each selected method.
 */
package app.drararix

import app.delivery.DeliveryMethodItem
import app.delivery.DeliveryParcelGroupItem

internal class ItemSelectedCallback(
  private val action: (DeliveryMethodItem, String) -> Unit,
  private val item: DeliveryParcelGroupItem,
) : (DeliveryMethodItem) -> Unit {
  override fun invoke(method: DeliveryMethodItem) {
    action(method, item.id)
  }
}
