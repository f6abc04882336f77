/*
 * Events the web view screen handles once each. The objects carry no data. The data classes carry
 * what the screen needs to act: a URL, the file chooser's callback and parameters, or an
 * IntentSender.
 */
package contract

import android.content.IntentSender
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import app.core.flow.AccountChooserMarker

/**
 * One-shot effects of a session-aware web view screen, under the names SessionAwareWebViewFragment
 * handles them by.
 */
sealed class FormWebChromeEvent : AccountChooserMarker {
    object Reload : FormWebChromeEvent()

    object Close : FormWebChromeEvent()

    object GoBack : FormWebChromeEvent()

    object Navigate : FormWebChromeEvent()

    data class OpenUrl(val url: String) : FormWebChromeEvent()

    /**
     * The callback expects the chosen file URIs, or null when the user picks nothing.
     */
    data class OnSendFile(
        val filePathCallback: ValueCallback<Array<Uri>>,
        val fileChooserParams: WebChromeClient.FileChooserParams,
    ) : FormWebChromeEvent()

    data class StartIntentSender(val intentSender: IntentSender) : FormWebChromeEvent()
}
