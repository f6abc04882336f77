package contract

import android.app.PendingIntent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import app.core.flow.AccountChooserMarker

/**
 * One-shot effects of a session-aware web view screen.
 */
sealed class FormWebChromeEvent : AccountChooserMarker {
    object OnStop : FormWebChromeEvent()

    object OnRefresh : FormWebChromeEvent()

    object OnRetry : FormWebChromeEvent()

    object OnBack : FormWebChromeEvent()

    data class OnLoadResource(val url: String) : FormWebChromeEvent()

    data class OnSendFile(
        val filePathCallback: ValueCallback<Array<Uri>>,
        val fileChooserParams: WebChromeClient.FileChooserParams,
    ) : FormWebChromeEvent()

    data class ResolveLocationNotEnabled(val resolution: PendingIntent) : FormWebChromeEvent()
}
