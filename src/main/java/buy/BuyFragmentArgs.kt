/*
 * Rebuilds the buy screen's navigation arguments from a Bundle; the "url" key must exist, though
 * its value may be null.
 */
package buy

import android.os.Bundle
import androidx.navigation.NavArgs

data class BuyFragmentArgs(
    val url: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): BuyFragmentArgs {
            // Sets the class loader first, so that any parcelable values in the bundle can be
            // unmarshalled.
            bundle.setClassLoader(BuyFragmentArgs::class.java.classLoader)
            val resultUrl : String?
            if (bundle.containsKey("url")) {
                resultUrl = bundle.getString("url")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return BuyFragmentArgs(
                resultUrl,
            )
        }
    }
}
