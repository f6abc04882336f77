/*
 * Reads the seller login navigation argument from a Bundle and fails fast when it cannot. The key
 * must be present and must hold a non-null string; each failure throws IllegalArgumentException
 * with its own message.
 */
package app.seller.listing

import android.os.Bundle
import androidx.navigation.NavArgs

data class SellerListingFragmentArgs(
    val sellerLogin: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SellerListingFragmentArgs {
            // The class loader is set before any read so the bundle can unpack its contents.
            bundle.classLoader = SellerListingFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("seller_login")) {
                throw IllegalArgumentException("Required argument \"seller_login\" is missing and does not have an android:defaultValue")
            } else {
                val string: String? = bundle.getString("seller_login")
                if (string == null) {
                    throw IllegalArgumentException("Argument \"seller_login\" is marked as non-null but was passed a null value.")
                } else {
                    return SellerListingFragmentArgs(string)
                }
            }
        }
    }
}
