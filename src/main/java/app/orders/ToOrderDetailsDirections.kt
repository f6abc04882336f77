/*
 * Navigation directions to the order details destination, carrying the URL as the only bundle
 * argument under the key "url".
 */
package app.orders

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.ixdavia.android.lokalnie.R

data class ToOrderDetailsDirections(
    val url: String,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_ordersFragment_to_orderDetails

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments.
            val result = Bundle()
            result.putString("url", this.url)
            return result
        }

    override fun toString(): String {
        return "ToOrderDetailsFragment(url=${this.url})"
    }
}
