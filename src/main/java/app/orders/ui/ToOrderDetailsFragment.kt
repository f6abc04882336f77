/*
 * Navigates to order details with the order-details action id, putting url under the "url" key in
 * a new Bundle on every read.
 */
package app.orders.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.ixdavia.android.lokalnie.R

data class ToOrderDetailsFragment(val url: String) : NavDirections {
  override val actionId = R.id.action_orders_to_order_details

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("url", this.url)
      return result
    }
}
