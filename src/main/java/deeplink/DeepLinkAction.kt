/*
 * Deep-link actions report themselves to a tracker. OpenDeepLink sends its URI and referrer as a
 * pair of strings.
 */
package deeplink

import android.net.Uri
import app.callback.StringPairCallback

sealed class DeepLinkAction {

    abstract fun track(deepLinkTracker: StringPairCallback)

    data class OpenDeepLink(val uri: Uri, val referrer: Uri?) : DeepLinkAction() {
        override fun track(deepLinkTracker: StringPairCallback) {
            // A missing referrer is sent as an empty string.
            deepLinkTracker.onPair(uri.toString(), referrer?.toString().orEmpty())
        }
    }
}
