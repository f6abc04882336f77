/*
 * Performs Hilt member injection for a broadcast receiver lazily, on the first onReceive call.
 * Double-checked locking on the lock object ensures injection succeeds once per receiver instance,
 * even under concurrent calls.
 */
package app.webview;

import dagger.hilt.android.internal.Contexts;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.internal.GeneratedComponentManager;

import pl.ixdavia.android.lokalnie.core.webview.data.AppUpdateReceiver;

public abstract class AppUpdateReceiverBase extends BroadcastReceiver {
    public final Object lock = new Object();
    /**
     * Declared volatile so that the unsynchronized first check sees a write made inside the lock
     * by another thread.
     */
    public volatile boolean injected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            Object obj;
            obj = this.lock;
            synchronized (obj) {
                if (!injected) {
                    Application app = Contexts.getApplication(context.getApplicationContext());
                    // Injection needs the application to expose a generated component; otherwise
                    // it fails fast and names the actual class. The receiver itself must also be
                    // an AppUpdateReceiver for the cast below.
                    if (!(app instanceof GeneratedComponentManager)) {
                        throw new IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: " + app.getClass());
                    }
                    ((AppUpdateReceiverInjector) ((GeneratedComponentManager<?>) app).generatedComponent()).inject((AppUpdateReceiver) this);
                    // Set only after inject returns, so a failed inject leaves the flag false and
                    // the next onReceive tries again.
                    injected = true;
                }
            }
        }
    }
}
