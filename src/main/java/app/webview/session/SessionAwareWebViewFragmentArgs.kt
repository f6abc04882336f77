package app.webview.session

import android.os.Bundle
import navargs.NavArgsChecks
import navigation.NavArgs

data class DefaultSessionAwareWebViewFragmentArgs(
    val url: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DefaultSessionAwareWebViewFragmentArgs {
            // Stays null when the bundle lacks "url"; a stored null string also gives null.
            var url: String? = null
            if (NavArgsChecks.hasArgument(bundle, "bundle", DefaultSessionAwareWebViewFragmentArgs::class.java, "url")) {
                url = bundle.getString("url")
            }
            return DefaultSessionAwareWebViewFragmentArgs(url)
        }
    }
}
