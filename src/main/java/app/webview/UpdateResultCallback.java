/*
 * Web view value callback that casts the delivered value to Boolean and reads the update
 * receiver's static status.
 */
package app.webview;

import android.webkit.ValueCallback;

import pl.ixdavia.android.lokalnie.core.webview.data.AppUpdateReceiver;

public final class UpdateResultCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        // A value that is not a Boolean throws ClassCastException here.
        Boolean success = (Boolean) value;
        int status = AppUpdateReceiver.status;
    }
}
