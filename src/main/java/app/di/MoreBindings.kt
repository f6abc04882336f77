/*
 * Builds a new More tab view model on each create call, wiring its use cases from the app
 * component's providers. The session repository and remote config are each taken once per call and
 * handed to every use case that needs them. The smart sync use case is built first because the
 * fetch use case takes it as an argument.
 */
package app.di

import app.auth.LogoutUseCase
import app.more.fetch.MoreFetchUseCase
import app.sync.SmartSyncUseCase
import app.userprofile2.UserProfileUseCase
import cart2.GetIncompleteCartUseCase
import cart2.IncompleteCartFlowUseCase
import offerdetails.TrackingAction2
import pl.ixdavia.android.lokalnie.more.presentation.MoreViewModel
import pl.ixdavia.lokalnie.tracker.analytics.more.MoreTrackerImpl
import source.DefaultSource
import source.Source

/**
 * The More tab's view-model factory, made as FeatureComponent's provider 29 makes it (its cart tracker
 * is the More entry point's), for the fragment component that injects MoreFragment.
 */
val AppComponent.moreViewModelFactory: MoreViewModel.MoreViewModelFactory
    get() = object : MoreViewModel.MoreViewModelFactory {
        // version is passed through unchanged as the view model's first argument.
        override fun create(version: String): MoreViewModel {
            // Taken once here and given to the sync, fetch, logout and cart-flow use cases, rather
            // than calling get() once per use case.
            val sessionRepository = sessionRepository.get()
            val remoteConfig = remoteConfigService.get()
            // The repository is set as a property after construction, so it is in place before the
            // use case reaches MoreFetchUseCase.
            val userProfileUseCase = UserProfileUseCase().apply { repository = userProfileRepository.get() }
            val smartSyncUseCase = SmartSyncUseCase(Source(), sessionRepository, smartRepository.get(), remoteConfig)
            // The use cases are passed in this order: fetch, logout, incomplete-cart flow,
            // incomplete cart, then the tracking action over the More tracker.
            return MoreViewModel(
                version,
                MoreFetchUseCase(remoteConfig, sessionRepository, DefaultSource(), userProfileUseCase, apiEnvironment.get(), smartSyncUseCase),
                LogoutUseCase(sessionRepository, logoutInvokers),
                IncompleteCartFlowUseCase(sessionRepository, cartRepository.get()),
                GetIncompleteCartUseCase(cartRepository.get()),
                TrackingAction2(MoreTrackerImpl(analyticsSink.get())),
            )
        }
    }
