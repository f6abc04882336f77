package app.terms

import android.content.Context
import android.widget.TextView
import app.links.CustomTabsLauncher
import pl.ixdavia.android.lokalnie.services.mobile.remoteconfig.domain.Regulation

/**
 * The same as regulationsui.bindRegulations, under the name the one-click sheet imports.
 */
fun bindRegulations(
    regulations: List<Regulation>,
    context: Context,
    customTabsLauncher: CustomTabsLauncher,
    textView: TextView
) = regulationsui.bindRegulations(regulations, context, customTabsLauncher, textView)
