/*
 * Injection entry point that the receiver base class casts the application's generated component
 * to.
 */
package app.webview;

import pl.ixdavia.android.lokalnie.core.webview.data.AppUpdateReceiver;

public interface AppUpdateReceiverInjector {
    void inject(AppUpdateReceiver receiver);
}
