/*
 * Produces a CustomTabsLauncher from the Lifecycle it is given.
 */
package app.links;

import androidx.lifecycle.Lifecycle;

public interface LifecycleObserverFactory {
    CustomTabsLauncher create(Lifecycle lifecycle);
}
