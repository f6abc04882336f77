package app.webview5;

import pl.ixdavia.android.lokalnie.form.common.webview.WebViewActivity;

/**
 * Component interface that injects a WebViewActivity (DeferredInjectAction kind 1); the activity has no
 * injected fields of its own.
 */
public interface WebViewActivityInjector {
    void injectWebViewActivity(WebViewActivity activity);
}
