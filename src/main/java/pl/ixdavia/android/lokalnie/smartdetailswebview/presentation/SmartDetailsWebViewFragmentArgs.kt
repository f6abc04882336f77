/*
 * Reads the details screen's single required argument from a navigation bundle.
 */
package pl.ixdavia.android.lokalnie.smartdetailswebview.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

/** The Smart! details screen's argument: the page's address under "url". */
data class SmartDetailsWebViewFragmentArgs(
    val url: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SmartDetailsWebViewFragmentArgs {
            bundle.setClassLoader(SmartDetailsWebViewFragmentArgs::class.java.classLoader)
            // getString gives null when "url" is absent or not a string, and fromBundle then
            // throws instead of returning arguments. A bundle with "url" set yields arguments that
            // hold that value.
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            return SmartDetailsWebViewFragmentArgs(url)
        }
    }
}
