/*
 * Wires the my-offers screens by hand from AppComponent. Each injector assigns the fragment's
 * fields, and the two view-model functions build their object graphs directly. OffersFragment gets
 * a factory rather than a view model. Each create call, one per OffersTabType, assembles a new
 * OffersViewModel whose four use cases all read the same repository provider.
 */
package pl.ixdavia.android.lokalnie.alloffers.presentation

import alloffers.toolbar.AllOffersToolbarActionsViewModel
import alloffers.toolbar.OffersViewModel
import app.di.AppComponent
import app.di.analyticsSink
import app.di.forcedLogoutObserver
import app.di.navigator
import app.di.offersRepository
import app.di.remoteConfigService
import app.di.userProfileRepository
import app.hilt.ui.OffersFragment
import app.hilt.ui.Placeholder
import app.remote.tasks.RepositoryFetchTask
import app.usecase.SellingTrackingUseCase
import app.userprofile2.UserProfileUseCase
import environment.GetEnvironmentTypeWorker
import offers.ToolbarTooltipPrefs
import offers2.ActiveOffersUseCase
import offers2.OfferLookupUseCase
import offers2.OfferUpdateUseCase
import offers2.ToolbarTooltipUseCase
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.AllOffersViewModel
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.OffersTabType
import pl.ixdavia.lokalnie.tracker.analytics.selling.SellingTrackerImpl
import seller.listing.SellerListingUrlUseCase
import source.DefaultSource

/**
 * FeatureComponent.injectAllOffersFragment / injectOffersFragment over the application component, with the offers
 * tab's view-model factory (FeatureComponent's provider 0) and the two view models of the my-offers screen
 * (ServiceProviders' "alloffers.toolbar.AllOffersToolbarViewModel" and "offersmodel.AllOffersViewModel").
 */
fun injectAllOffersFragment(appComponent: AppComponent, fragment: AllOffersFragment) {
    // Each get() asks the component's provider at injection time; nothing here caches the result.
    fragment.navigator = appComponent.navigator.get()
    fragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
}

fun injectOffersFragment(appComponent: AppComponent, fragment: OffersFragment) {
    fragment.navigator = appComponent.navigator.get()
    // The anonymous factory keeps appComponent, so the providers are read when create runs, not
    // when the fragment is injected.
    fragment.viewModelFactory = object : OffersViewModel.Factory {
        // The arguments must follow OffersViewModel's constructor order. The tab type comes last
        // and is passed through unchanged.
        override fun create(offersTabType: OffersTabType) = OffersViewModel(
            ActiveOffersUseCase(appComponent.offersRepository.get()),
            RepositoryFetchTask(appComponent.offersRepository.get()),
            OfferUpdateUseCase(appComponent.offersRepository.get()),
            OfferLookupUseCase(appComponent.offersRepository.get()),
            Placeholder(),
            appComponent.resources(),
            SellingTrackingUseCase(SellingTrackerImpl(appComponent.analyticsSink.get())),
            offersTabType,
        )
    }
    fragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
}

/**
 * UserProfileUseCase gets its repository through apply right after construction, so it holds one
 * before SellerListingUrlUseCase can call it.
 */
fun allOffersToolbarViewModel(appComponent: AppComponent) = AllOffersToolbarActionsViewModel(
    SellerListingUrlUseCase(
        GetEnvironmentTypeWorker(DefaultSource(), appComponent.remoteConfigService.get()),
        UserProfileUseCase().apply { repository = appComponent.userProfileRepository.get() },
    ),
    ToolbarTooltipUseCase(ToolbarTooltipPrefs(appComponent.application)),
)

/**
 * The summary view model takes no dependencies.
 */
fun allOffersViewModel() = AllOffersViewModel()
