package customtabs

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

/**
 * The package of the installed browser that supports Custom Tabs, or null when there is none.
 */
fun findCustomTabsSupportingPackage(context: Context): String? =
    CustomTabsClient.getPackageName(context, null)
