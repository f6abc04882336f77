package customtabs

import app.links.LifecycleObserverFactory

/**
 * Makes a CustomTabsLauncher bound to a lifecycle: app.links.LifecycleObserverFactory.
 */
typealias CustomTabsLauncherFactory = LifecycleObserverFactory
