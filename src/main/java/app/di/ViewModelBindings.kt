/*
 * Declares the app-wide repositories and trackers, each built inside singleton under its own
 * string key. Most repositories wrap the client from apolloClient in a holder type of their own.
 * The regional icons read through Moshi and the application instead, and the location provider
 * needs only the application. The trackers wrap analyticsSink, and the second-factor repository is
 * the only binding here made from retrofit().
 */
package app.di

import apollo2.ApolloClientHolder
import app.cart.data.CartDao
import app.cart.data.CartRepositoryImpl
import app.data.DataRepository
import app.domain.BooleanSource
import app.following.data.FollowingRepositoryImpl
import app.following.domain.FollowingOfferRepository
import app.homepage.HomepageRepositoryImpl
import app.homepage.RegionalIconRepositoryImpl
import app.homepage.data.HomepageRepository
import app.homepage.domain.RegionalIconRepository
import app.homepage.mapper.HomepageMapper
import app.listing.mapper.ListingMapper
import app.network.config.MoshiHolder
import app.remote.api.OfferApi
import dagger.internal.Provider
import following.offers.FollowingOfferSource
import kotlinx.coroutines.flow.SharingStarted
import location3.GoogleMobileLocationProvider
import offers.ApolloHolder
import offers.OffersRepositoryImpl
import offers.mapping.OfferMapper
import pl.ixdavia.lokalnie.tracker.analytics.adbanner.AdBannerTracker
import pl.ixdavia.lokalnie.tracker.analytics.adbanner.AdBannerTrackerImpl
import pl.ixdavia.lokalnie.tracker.analytics.following.FollowingTracker
import pl.ixdavia.lokalnie.tracker.analytics.following.FollowingTrackerImpl
import pl.ixdavia.android.lokalnie.secondfactor.data.networking.SecondFactorService
import secondfactor.repository.ResponseMapper
import secondfactor.repository.SecondFactorRepositoryImpl
import smart.SmartApolloClientHolder
import smart.SmartRepositoryImpl

/**
 * App-wide bindings the view-model component (ServiceProviders) reads: the repositories and
 * trackers of the Hilt view models, one instance each.
 */
val AppComponent.homepageRepository: Provider<HomepageRepository>
    get() = singleton("homepageRepository") {
        // The two mappers are created inside the block, while ListingMapper is passed as an object
        // reference.
        HomepageRepositoryImpl(ApolloClientHolder(apolloClient.get()), HomepageMapper(), ListingMapper)
    }

/**
 * The selling tab's offers (ServiceProviders 37, FeatureComponent's my-offers factory).
 */
val AppComponent.offersRepository: Provider<OfferApi>
    get() = singleton("offersRepository") { OffersRepositoryImpl(ApolloHolder(apolloClient.get()), OfferMapper) }

/**
 * Reads through MoshiHolder with the application and the shared Moshi instance, not through the
 * Apollo client.
 */
val AppComponent.regionalIconRepository: Provider<RegionalIconRepository>
    get() = singleton("regionalIconRepository") { RegionalIconRepositoryImpl(MoshiHolder(application, moshi.get())) }

/**
 * Built from the application alone.
 */
val AppComponent.locationProvider: Provider<GoogleMobileLocationProvider>
    get() = singleton("locationProvider") { GoogleMobileLocationProvider(application) }

/**
 * The followed offers: one source, so every screen sees the same following status.
 */
val AppComponent.followingOfferRepository: Provider<FollowingOfferRepository>
    get() = singleton("followingOfferRepository") {
        // WhileSubscribed() with its defaults is the sharing policy handed to the source. In
        // kotlinx.coroutines that policy starts sharing at the first subscriber and stops as soon
        // as the last one leaves.
        FollowingRepositoryImpl(
            FollowingOfferSource(apolloClient.get(), networkStatusTracker.get(), sessionRepository.get(), SharingStarted.WhileSubscribed())
        )
    }

/**
 * CartDao wraps the Apollo client. The More view model's incomplete-cart use cases are both given
 * this repository.
 */
val AppComponent.cartRepository: Provider<DataRepository>
    get() = singleton("cartRepository") { CartRepositoryImpl(CartDao(apolloClient.get())) }

/**
 * The More tab's SmartSyncUseCase reads this as its BooleanSource.
 */
val AppComponent.smartRepository: Provider<BooleanSource>
    get() = singleton("smartRepository") { SmartRepositoryImpl(SmartApolloClientHolder(apolloClient.get())) }

/**
 * Writes to the same analyticsSink as the ad banner tracker and the More tracker.
 */
val AppComponent.followingTracker: Provider<FollowingTracker>
    get() = singleton("followingTracker") { FollowingTrackerImpl(analyticsSink.get()) }

val AppComponent.adBannerTracker: Provider<AdBannerTracker>
    get() = singleton("adBannerTracker") { AdBannerTrackerImpl(analyticsSink.get()) }

/**
 * The second-factor verification calls (REST) of the login.
 */
val AppComponent.secondFactorRepository: Provider<SecondFactorRepositoryImpl>
    get() = singleton("secondFactorRepository") {
        // Built through retrofit(), so its calls go through the shared OkHttp client with its
        // token interceptor and authenticator. The ResponseMapper is created inside the block.
        SecondFactorRepositoryImpl(retrofit().create(SecondFactorService::class.java), ResponseMapper())
    }
