package app.webview.bridge

import android.webkit.ValueCallback

/**
 * The evaluateJavascript callback of the nativeApiInitialized push; nothing reads the script's
 * result.
 */
class NativeApiInitializedCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) = Unit
}
