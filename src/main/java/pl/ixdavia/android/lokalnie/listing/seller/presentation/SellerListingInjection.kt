/*
 * Sets the seller listing fragment's dependencies from the application component. The snackbar
 * handler, navigator and offer counter factory are resolved once, at injection. The view model
 * factory defers all of its lookups to each create call. There it builds a fresh repository, use
 * cases and tracker around the seller login and shared params view model that the fragment
 * supplies.
 */
package pl.ixdavia.android.lokalnie.listing.seller.presentation

import app.di.AppComponent
import app.di.analyticsSink
import app.di.apolloClient
import app.di.followingOfferRepository
import app.di.navigator
import app.di.offerCounterFactory
import app.di.remoteConfigService
import app.di.userProfileRepository
import app.following.StatusChangesUseCase
import app.following2.FollowingStatusSource
import app.graphql.client.ApolloClientHolder
import app.listing.mapper.ListingMapper
import app.listing.seller.SellerListingSource
import app.usecase.ListingTrackingUseCase
import app.userprofile2.UserProfileUseCase
import environment.GetEnvironmentTypeWorker
import listing.seller.data.SellerListingRepositoryImpl
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.lokalnie.tracker.analytics.listing.ListingTrackerImpl
import seller.SellerListingViewModel
import seller.listing.SellerListingUrlUseCase
import snackbar.SnackbarEffectHandlerImpl
import source.DefaultSource

/**
 * FeatureComponent.injectSellerListingFragment with its view-model factory (SwitchingProvider 26), over the
 * application component: the seller's offers on the app's Apollo client, the followed offers' changes, the seller
 * page URL (for sharing) from the environment and the signed-in profile, the listing tracking on its analytics sink.
 */
fun injectSellerListingFragment(appComponent: AppComponent, fragment: SellerListingFragment) {
    fragment.followingOfferEffectSnackbarHandler = SnackbarEffectHandlerImpl()
    // get() runs here, so the fragment keeps whatever object the provider returned at injection
    // time.
    fragment.navigator = appComponent.navigator.get()
    fragment.onScrollOfferCounterFactory = offerCounterFactory()
    // Each create call builds a new SellerListingViewModel with new wrappers and reads the
    // component's providers again.
    fragment.sellerViewModelFactory = object : SellerListingViewModel.SellerListingViewModelFactory {
        // sellerLogin is passed on unchanged, with no check for an empty value.
        override fun create(sellerLogin: String, sharedListingParamsViewModel: SharedListingParamsViewModel) =
            SellerListingViewModel(
                SellerListingSource(SellerListingRepositoryImpl(ApolloClientHolder(appComponent.apolloClient.get()), ListingMapper)),
                StatusChangesUseCase(FollowingStatusSource(appComponent.followingOfferRepository.get())),
                SellerListingUrlUseCase(
                    GetEnvironmentTypeWorker(DefaultSource(), appComponent.remoteConfigService.get()),
                    UserProfileUseCase().apply { repository = appComponent.userProfileRepository.get() },
                ),
                ListingTrackingUseCase(ListingTrackerImpl(appComponent.analyticsSink.get())),
                sellerLogin,
                sharedListingParamsViewModel,
            )
    }
}
