/*
 * Callbacks for a session web view: loading a URL, deciding on a URL through a suspending Boolean
 * call, launching login through an activity result launcher, and supplying the start URL.
 */
package app.webview.session;

import android.net.Uri;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.coroutines.Continuation;

import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras;

public interface SessionWebViewCallbacks {

    void loadUrl(String url);

    Object shouldHandleUrl(Uri uri, WebView webView, Continuation<? super Boolean> continuation);

    void launchLogin(ActivityResultLauncher<LoginExtras.LoginInputParams> launcher);

    String getStartUrl();
}
