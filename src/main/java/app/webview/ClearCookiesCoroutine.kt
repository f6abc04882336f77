/*
 * Turns the callback-based CookieManager.removeAllCookies into a suspend call. The coroutine stays
 * suspended until the callback fires, and the callback then resumes it.
 */
package app.webview

import android.webkit.CookieManager
import android.webkit.ValueCallback
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object ClearCookiesCoroutine {
    suspend fun clearCookies() {
        suspendCancellableCoroutine<Unit> { continuation ->
            val callback = ClearCookiesCallback(continuation)
            CookieManager.getInstance().removeAllCookies(callback)
        }
    }

    class ClearCookiesCallback(
        private val continuation: CancellableContinuation<Unit>
        ) : ValueCallback<Boolean> {
        override fun onReceiveValue(value: Boolean?) {
            // Resumes with Unit whatever the Boolean is, null included, so the caller learns only
            // that removal finished, not whether any cookies were removed.
            continuation.resume(Unit)
        }
    }
}
