/*
 * Navigation direction to the success screen that carries the transaction id under
 * "transaction_id".
 */
package buy

import android.os.Bundle
import androidx.navigation.NavDirections

data class ToSuccessFragment(
    private val transactionId: String,
) : NavDirections {
    override val actionId: Int
        get() = 2131362918

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override val arguments: Bundle
        get() {
            // Builds a new Bundle on each read, so callers never share one instance.
            val result = Bundle()
            result.putString("transaction_id", this.transactionId)
            return result
        }
}
