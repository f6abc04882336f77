/*
 * Navigation arguments that hold an optional url, which fromBundle reads from a Bundle.
 */
package app.webview.session

import android.os.Bundle
import androidx.navigation.NavArgs

data class SessionAwareWebViewFragmentArgs(
    val url: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SessionAwareWebViewFragmentArgs {
            var url: String? = null
            bundle.classLoader = SessionAwareWebViewFragmentArgs::class.java.classLoader
            // A missing "url" key leaves url null, and a present key can still yield null from
            // getString.
            if (bundle.containsKey("url")) {
                url = bundle.getString("url")
            }
            return SessionAwareWebViewFragmentArgs(url)
        }
    }
}
