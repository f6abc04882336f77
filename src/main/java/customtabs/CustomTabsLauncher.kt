package customtabs

import android.content.Context
import android.text.SpannableString
import app.links.linkify

/**
 * Opens links in a Custom Tab bound to a lifecycle: app.links.CustomTabsLauncher.
 */
typealias CustomTabsLauncher = app.links.CustomTabsLauncher

/**
 * text as a link that opens url through customTabsLauncher (app.links.linkify).
 */
fun getHyperLinkText(url: String, customTabsLauncher: CustomTabsLauncher, context: Context, text: String): SpannableString =
    url.linkify(customTabsLauncher, context, text)
