package pl.ixdavia.android.lokalnie.more.presentation

import app.di.AppComponent
import app.di.forcedLogoutObserver
import app.di.moreViewModelFactory
import app.di.navigator
import app.links.CustomTabsLauncher
import app.links.LifecycleObserverFactory

/**
 * FeatureComponent.injectMoreFragment over the application component, for the fragment component
 * that hosts the More tab inside MainActivity.
 */
fun injectMoreFragment(appComponent: AppComponent, fragment: MoreFragment) {
    fragment.navigator = appComponent.navigator.get()
    fragment.adapterFactory = appComponent.moreViewModelFactory
    fragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
    fragment.customTabsLauncherFactory = LifecycleObserverFactory { CustomTabsLauncher(fragment.requireActivity(), it) }
}
