/*
 * Builds the home screen's view models by hand over HomepageRepositoryImpl, whose Apollo client
 * points at an in-process BackendServer. It then drains Robolectric's main looper until their
 * states stop showing progress. Calls to the cart-box events proxy and the banner tracker are
 * recorded as strings in one shared list, so tests can check what was reported, and that nothing
 * was reported on failure. A second server that is stopped before use makes every request fail.
 * Follow changes come from a repository that never pushes, so only changes made in the test reach
 * the carousels.
 */
package app.homepage

import android.os.Looper
import app.cart.tracking.IncompleteCartBoxEvents
import app.following.StatusChangesUseCase
import app.following.domain.FollowingOfferRepository
import app.following2.FollowingStatusSource
import app.tracking.following.FollowingOfferState
import kotlinx.coroutines.flow.emptyFlow
import app.homepage.domain.GetHomepageListingUseCase
import app.homepage.domain.HomepageHeaderLoader
import app.homepage.domain.TrackHomepageEventUseCase
import app.homepage.mapper.HomepageMapper
import app.listing.mapper.ListingMapper
import apollo2.ApolloClientHolder
import carousels.CarouselsViewModel
import carousels.GetCarouselsUseCase
import app.subscription.SubscriptionClientFactory
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import messaging.ParamsHolder
import okhttp3.OkHttpClient
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import home.banner.Bar
import home.banner.Card
import kotlinx.coroutines.runBlocking
import listing.data.ListingItemData
import navigation.OfferAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.lokalnie.tracker.analytics.adbanner.AdBannerTracker
import stub.backend.BackendServer
import tordelix.AdBannerTrackingUseCase
import tordelix.TordeLixViewModel
import java.lang.reflect.Proxy

/** The home tab's feed from the backend stand-in: carousels, ad banners, the listing, and a backend that is down. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    /**
     * Port 0 picks a free port, and JUnit's new instance per test gives each test its own server.
     */
    private val backend = BackendServer.start(0)
    private val tracked = mutableListOf<String>()
    /**
     * A dynamic proxy implements every IncompleteCartBoxEvents method at once: each call appends
     * the method name followed by its argument list and returns null, so it suits methods without
     * a primitive return type.
     */
    private val cartEvents = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IncompleteCartBoxEvents::class.java)) { _, method, args ->
        tracked += method.name + (args?.toList() ?: emptyList<Any>()); null
    } as IncompleteCartBoxEvents
    /**
     * Only clicks are recorded, as "banner" followed by the URL.
     */
    private val bannerTracker = object : AdBannerTracker {
        override fun trackClick(entryPoint: AdBannerTracker.AdBannerEntryPoint, url: String, title: String?) { tracked += "banner $url" }
    }

    /** The follow changes the carousels take: the user's only (no backend pushes here). */
    private val followChanges = StatusChangesUseCase(FollowingStatusSource(object : FollowingOfferRepository {
        override val followingIdsFlow = emptyFlow<FollowingOfferState>()
        // Echoes the requested state back without storing it.
        override suspend fun setFollowing(offerId: String, following: Boolean) = FollowingOfferState(offerId, following)
    }))

    /** The app's Apollo client (custom scalars, cache) against [server]. */
    private fun repository(server: BackendServer = backend) = HomepageRepositoryImpl(
        ApolloClientHolder(
            SubscriptionClientFactory.createApolloClient(
                ApiEnvironment.DevEnvironment(server.baseUrl(), server.subscriptionsUrl()), OkHttpClient(), MemoryCacheFactory(), ParamsHolder { emptyMap() },
            )
        ),
        HomepageMapper(),
        ListingMapper,
    )

    /**
     * Polls for up to 10 seconds. Each round drains the main looper so posted state updates run,
     * then sleeps 20 ms to give the network threads time.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The condition is checked once more after the loop, so a success at the deadline still
        // passes.
        assertTrue("timed out", condition())
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun homeFeedShowsCarouselsBannersAndListing() {
        // Each view model starts loading when it is built; the wait covers both of them.
        val carousels = CarouselsViewModel(GetCarouselsUseCase(repository()), TrackHomepageEventUseCase(cartEvents), followChanges)
        // A second call to repository(), so this view model gets its own client and cache.
        val tordeLix = TordeLixViewModel(HomepageHeaderLoader(repository()), AdBannerTrackingUseCase(bannerTracker))
        waitFor { !carousels.state.value.progress && !tordeLix.state.value.progress }

        val carousel = carousels.state.value.carousels.first()
        assertTrue(carousel.title.isNotEmpty())
        assertTrue(carousel.items.isNotEmpty())
        assertTrue(carousel.items.all { it is ListingItemData && it.offerSlug.isNotEmpty() })
        val banners = tordeLix.state.value.tordeLix
        assertTrue(banners.any { it is Card } && banners.any { it is Bar })

        // "More" of a carousel is reported, then opens its URL.
        carousels.onClickMore(carousel.title, carousel.moreUrl!!)
        // The effect is emitted asynchronously, so the test waits for it before reading the last
        // one.
        waitFor { carousels.effectsView.value.isNotEmpty() }
        assertEquals(OfferAction.OpenUrl(carousel.moreUrl!!), carousels.effectsView.value.last())
        // The click reaches the proxy as onOfferClicked with the carousel title among its
        // arguments.
        assertTrue(tracked.any { it.startsWith("onOfferClicked") && it.contains(carousel.title) })

        // Run directly on a third repository with a null cursor for the first page; !! fails if
        // the use case returns null.
        val page = runBlocking { GetHomepageListingUseCase(repository()).execute(GetHomepageListingUseCase.Params(null))!! }
        assertTrue(page.items.isNotEmpty())
        assertNotNull(page.pageInfo)
    }

    @Test
    fun backendDownGivesEmptySectionsAndAnError() {
        // Started only for its URLs and stopped before any request, so every call fails to
        // connect.
        val down = BackendServer.start(0)
        val carouselsRepository = repository(down)
        val tordeLixRepository = repository(down)
        // Stopped after the repositories are built but before the view models start loading.
        down.stop()
        val carousels = CarouselsViewModel(GetCarouselsUseCase(carouselsRepository), TrackHomepageEventUseCase(cartEvents), followChanges)
        val tordeLix = TordeLixViewModel(HomepageHeaderLoader(tordeLixRepository), AdBannerTrackingUseCase(bannerTracker))
        waitFor { !carousels.state.value.progress && !tordeLix.state.value.progress }

        assertTrue(carousels.state.value.carousels.isEmpty())
        assertTrue(tordeLix.state.value.tordeLix.isEmpty())
        assertNotNull(tordeLix.state.value.error)
        // Nothing loaded, so nothing was tracked.
        assertFalse(tracked.isNotEmpty())
    }

    /** A follow made on the home screen (SelectionHandler hands it to the carousels) turns that offer's flag in the carousels. */
    @Test
    fun aFollowChangeReachesTheCarouselOffer() {
        val carousels = CarouselsViewModel(GetCarouselsUseCase(repository()), TrackHomepageEventUseCase(cartEvents), followChanges)
        waitFor { !carousels.state.value.progress }
        val offer = carousels.state.value.carousels.first().items.first()
        // Snapshot of every other item's id and flag across all carousels, taken before the
        // change.
        val others = carousels.state.value.carousels.flatMap { it.items }.filter { it.id != offer.id }.map { it.id to it.followed }
        // Flips the flag of the first offer, which may appear in several carousels.
        carousels.updateFollowingOffer(FollowingOfferState(offer.id, !offer.followed))
        // all() covers every copy of that offer across the carousels.
        waitFor { carousels.state.value.carousels.flatMap { it.items }.filter { it.id == offer.id }.all { it.followed == !offer.followed } }
        // The other offers keep their flags.
        assertEquals(others, carousels.state.value.carousels.flatMap { it.items }.filter { it.id != offer.id }.map { it.id to it.followed })
    }
}
