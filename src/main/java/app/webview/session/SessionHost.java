/*
 * Exposes a name and the SessionWebViewCallbacks handler that the host supplies.
 */
package app.webview.session;

public interface SessionHost {

    SessionWebViewCallbacks getHandler();

    String getName();
}
