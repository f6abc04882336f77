/*
 * Holds the navigation arguments for the hybrid offer screen and rebuilds them from a Bundle. Keys
 * that are absent give null for the three IDs and "deeplink" for entryPoint.
 */
package pl.ixdavia.android.lokalnie.showoffer.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class HybridShowOfferFragmentArgs(
    val offerSlug: String? = null,
    val offerId: String? = null,
    val transactionId: String? = null,
    val entryPoint: String = "deeplink"
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HybridShowOfferFragmentArgs {
            // The bundle's class loader is set to this class's loader before any values are read
            // out of it.
            bundle.classLoader = HybridShowOfferFragmentArgs::class.java.classLoader

            return HybridShowOfferFragmentArgs(
                offerSlug = if (bundle.containsKey("offer_slug")) bundle.getString("offer_slug") else null,
                offerId = if (bundle.containsKey("offer_id")) bundle.getString("offer_id") else null,
                transactionId = if (bundle.containsKey("transaction_id")) bundle.getString("transaction_id") else null,
                entryPoint = if (bundle.containsKey("entry_point")) {
                    // A key that is present but holds null is rejected instead of defaulted. For
                    // example, entry_point=null throws, while a missing entry_point gives
                    // "deeplink".
                    bundle.getString("entry_point") ?: throw IllegalArgumentException("Argument \"entry_point\" is marked as non-null but was passed a null value.")
                } else {
                    "deeplink"
                }
            )
        }
    }
}
