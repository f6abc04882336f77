package app.di

import app.mainview.MainActivityViewModel
import app.onboarding.OnboardingPreferences
import app.unreadcount.ObserveUnreadThreadsCountUseCase
import dagger.internal.Provider
import deeplink.DeepLinkActionHandler
import kotlinx.coroutines.flow.SharingStarted
import network2.NetworkStatusTracker
import pl.ixdavia.android.lokalnie.main.MainRouter
import pl.ixdavia.lokalnie.tracker.analytics.deeplink.DeeplinkTrackerImpl

/**
 * The main screen's app-wide bindings (ActivityComponent.injectMainActivity reads them).
 */
val AppComponent.mainRouter: Provider<MainRouter>
    get() = singleton("mainRouter") { MainRouter() }

val AppComponent.mainViewModelFactory: Provider<MainActivityViewModel.Factory>
    get() = Provider {
        object : MainActivityViewModel.Factory {
            override fun create(): MainActivityViewModel = MainActivityViewModel(
                MainActivityViewModel.StateReducer(AppComponent.TAB_IDS),
                OnboardingPreferences(application).preferences,
                ObserveUnreadThreadsCountUseCase(
                    apolloClient.get(), networkStatusTracker.get(), sessionRepository.get(), SharingStarted.WhileSubscribed()
                ),
                DeepLinkActionHandler(DeeplinkTrackerImpl(analyticsSink.get()))
            )
        }
    }

/**
 * Whether the device is online (the live subscriptions wait for the network).
 */
val AppComponent.networkStatusTracker: Provider<NetworkStatusTracker>
    get() = singleton("networkStatusTracker") { NetworkStatusTracker(application) }
