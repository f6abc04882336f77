package app.di

import app.core.compat.PackageInfoProvider
import app.data.repository.AppVersionApi
import app.data.repository.SupportedAppVersionRepositoryImpl
import app.apollo2.ApolloGateway
import app.gdpr.ShouldShowGdprDialogUseCase
import app.gdpr.data.GdprConsentsRepositoryImpl
import environment.GetEnvironmentTypeWorker
import source.DefaultSource
import app.main.usecase.IsForceUpdateRequiredUseCase
import app.mainview.MainActivityViewModel
import appupdate.AppUpdateController
import appupdate.AppUpdateHandler
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import androidx.core.app.NotificationManagerCompat
import app.notification.PermissionRequestPreferences
import app.onboarding.OnboardingPreferences
import chat.notification.NotificationPermissionCheck
import app.unreadcount.ObserveUnreadThreadsCountUseCase
import dagger.internal.Provider
import deeplink.DeepLinkActionHandler
import kotlinx.coroutines.flow.SharingStarted
import network2.NetworkStatusTracker
import offerdetails.TrackingAction4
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
                DeepLinkActionHandler(DeeplinkTrackerImpl(analyticsSink.get())),
                IsForceUpdateRequiredUseCase(PackageInfoProvider(application), SupportedAppVersionRepositoryImpl(AppVersionApi(apolloClient.get()))),
                TrackingAction4(PermissionRequestPreferences(application)),
                NotificationPermissionCheck(NotificationManagerCompat.from(application)),
                PermissionRequestPreferences(application),
                ShouldShowGdprDialogUseCase(GdprConsentsRepositoryImpl(ApolloGateway(apolloClient.get())), GetEnvironmentTypeWorker(DefaultSource(), remoteConfigService.get())),
            )
        }
    }

/**
 * In-app updates through Play (injectMainActivity / injectSubcategoriesActivity hand it on as layoutManagerFactory).
 */
val AppComponent.layoutManagerFactory: Provider<AppUpdateHandler>
    get() = singleton("layoutManagerFactory") { AppUpdateController(AppUpdateManagerFactory.create(application)) }

/**
 * Whether the device is online (the live subscriptions wait for the network).
 */
val AppComponent.networkStatusTracker: Provider<NetworkStatusTracker>
    get() = singleton("networkStatusTracker") { NetworkStatusTracker(application) }
