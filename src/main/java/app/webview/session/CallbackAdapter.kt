/*
 * Routes three callback kinds to one target by casting it on each call. Activity results pass a
 * Uri array to a SessionAwareWebViewFragment's file path callback, and fragment and success
 * results invoke the target as a function.
 */
package app.webview.session

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewFragment
import tasks.OnSuccessListener

class CallbackAdapter<T>(
    private val target: Any,
) : ActivityResultCallback<T>, FragmentResultListener, OnSuccessListener<T> {
    override fun onActivityResult(result: T?) {
        val uris = result as Array<Uri>?
        (target as SessionAwareWebViewFragment).run {
            filePathCallback?.onReceiveValue(uris)
            // Nulled after use, so the callback receives one value.
            filePathCallback = null
        }
    }

    /**
     * The target gets (requestKey, bundle), the reverse of this method's parameter order.
     */
    override fun c(bundle: Bundle, requestKey: String) {
        (target as (String, Bundle) -> Unit).invoke(requestKey, bundle)
    }

    override fun onSuccess(result: T?) {
        (target as (T?) -> Unit).invoke(result)
    }
}
