/*
 * Wraps one URL as a navigation action; the navigation library reads actionId and a fresh
 * arguments Bundle built from it.
 */
package app.navigation

import androidx.navigation.NavDirections

import android.os.Bundle

data class DefaultWebviewDestination(
    val url: kotlin.String,
) : NavDirections {
    override val actionId = pl.ixdavia.android.lokalnie.R.id.toDefaultWebview
    override val arguments: Bundle
        get() = Bundle().apply {
            // Key "url" has to match the argument name the destination reads.
            this.putString("url", this@DefaultWebviewDestination.url)
        }

    override fun toString(): kotlin.String = "ToDefaultWebview(url=$url)"
}
