/*
 * Hand-wires the followed-offers screen from the application component. The two fragment injectors
 * set fields from the component's providers or from new instances. The two view-model builders
 * wrap component repositories in new use-case and source objects on every call, so only what the
 * providers return can be shared between screens.
 */
package app.following.ui

import app.apollo.holder.ApolloClientHolder
import app.auth.SessionInfoProvider
import app.di.AppComponent
import app.di.apolloClient
import app.di.followingOfferRepository
import app.di.followingTracker
import app.di.forcedLogoutObserver
import app.di.navigator
import app.di.offerCounterFactory
import app.di.sessionRepository
import app.following.StatusChangesUseCase
import app.following.listing.FollowingListingViewModel
import app.following.listing.FollowingViewModel
import app.following2.FollowingStatusSource
import app.listing.mapper.ListingMapper
import following.FollowingItemsRepository
import following.offer.FollowingOfferUseCase
import following.offer.FollowingTrackerUseCase
import pl.ixdavia.android.lokalnie.following.presentation.FollowingFragment
import snackbar.SnackbarEffectHandlerImpl

/*
 * FeatureComponent.injectFollowingFragment / injectFollowingListingFragment over the application component, and the two
 * view models of the followed offers (ActivityComponent's keys "app.following.listing.FollowingViewModel" and
 * "app.following.listing.FollowingListingViewModel").
 */

fun injectFollowingFragment(appComponent: AppComponent, fragment: FollowingFragment) {
    // Each field is read from its provider with get() at injection time.
    fragment.navigator = appComponent.navigator.get()
    fragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
}

fun injectFollowingListingFragment(appComponent: AppComponent, fragment: FollowingListingFragment) {
    // The counter factory comes from a top-level function, not the component, and each fragment
    // gets a new snackbar handler.
    fragment.onScrollOfferCounterFactory = offerCounterFactory()
    fragment.navigator = appComponent.navigator.get()
    fragment.followingOfferEffectSnackbarHandler = SnackbarEffectHandlerImpl()
}

/**
 * Each view model gets its own SessionInfoProvider over the shared session repository.
 */
fun followingViewModel(appComponent: AppComponent) = FollowingViewModel(
    SessionInfoProvider(appComponent.sessionRepository.get()),
    FollowingTrackerUseCase(appComponent.followingTracker.get()),
)

/**
 * Pages are read through the Apollo client wrapper mapped by ListingMapper, and follow-status
 * changes come from the following repository.
 */
fun followingListingViewModel(appComponent: AppComponent) = FollowingListingViewModel(
    FollowingOfferUseCase(FollowingItemsRepository(ApolloClientHolder(appComponent.apolloClient.get()), ListingMapper)),
    SessionInfoProvider(appComponent.sessionRepository.get()),
    StatusChangesUseCase(FollowingStatusSource(appComponent.followingOfferRepository.get())),
)
