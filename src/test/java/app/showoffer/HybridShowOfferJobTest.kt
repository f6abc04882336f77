package app.showoffer

import android.os.Looper
import app.analytics2.AnalyticsTrackerAdapter
import following.offers.FollowingOfferSource
import app.following.StatusChangesUseCase
import app.following.data.FollowingRepositoryImpl
import app.following2.FollowingStatusSource
import app.session.SessionPreferences
import app.session.SessionRepository
import app.state3.Session
import app.state3.SessionToken
import app.talvadex.GetWelviTixAcceptanceChangesUseCase
import app.talvadex.WelviTixAcceptanceCheckUseCase
import app.webview3.WebViewAnalyticsHandler
import chat.signedInClient
import com.squareup.moshi.Moshi
import environment.GetEnvironmentTypeWorker
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network2.NetworkStatusTracker
import offerdetails.GetOfferDetailsUseCase
import offerdetails.OfferDetailsRepositoryImpl
import offerdetails.TrackingAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferTracker
import pl.ixdavia.lokalnie.tracker.analytics.webview.WebViewTracker
import remoteconfig.RemoteConfigProvider
import source.DefaultSource
import storage.LocalRemoteConfigStorage
import stub.backend.BackendServer
import welvitix.WelviTixPreferences
import welvitix.WelviTixRepositoryImpl

/** The offer page's view model (HybridShowOfferViewModel) for marek opening anna's MacBook from the listing, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HybridShowOfferJobTest {
    private val backend = BackendServer.start(0)

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(ApiEnvironment.URL_PROPERTY)
        System.clearProperty(ApiEnvironment.WS_URL_PROPERTY)
    }

    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    @Test
    fun theOfferOpensWithItsPhotosAndIsSharedAndBrowsedFromTheGallery() {
        val app = RuntimeEnvironment.getApplication()
        // The offer's address is built on the environment's web URL.
        System.setProperty(ApiEnvironment.URL_PROPERTY, backend.baseUrl())
        System.setProperty(ApiEnvironment.WS_URL_PROPERTY, backend.subscriptionsUrl())
        val client = backend.signedInClient("marek", "marek123")
        val session = object : SessionRepository {
            override fun getSessionToken() = Session(true, "marek")
            override fun getSessionActive(): Flow<Session> = flowOf(Session(true, "marek"))
            override fun saveSession(sessionToken: SessionToken, allegroUserId: String) = Unit
            override suspend fun clearSessionState() = Unit
            override suspend fun clearSession() = Unit
        }
        val welviTix = WelviTixRepositoryImpl(WelviTixPreferences(app))
        val acceptance = WelviTixAcceptanceCheckUseCase(fake<SessionPreferences> { name, _ -> if (name == "isLoggedIn") true else null }, welviTix)
        val opened = mutableListOf<String>()
        val remoteConfig = RemoteConfigProvider.createRepository(Moshi.Builder().build(), LocalRemoteConfigStorage())
        val viewModel = HybridShowOfferViewModel(
            "macbook-air-m1", "", "", "listing_search",
            GetOfferDetailsUseCase(OfferDetailsRepositoryImpl(client), acceptance),
            GetEnvironmentTypeWorker(DefaultSource(), remoteConfig),
            GetWelviTixAcceptanceChangesUseCase(welviTix, acceptance),
            StatusChangesUseCase(FollowingStatusSource(FollowingRepositoryImpl(
                FollowingOfferSource(client, NetworkStatusTracker(app), session, SharingStarted.Lazily)))),
            TrackingAction(fake<OfferTracker> { name, args -> if (name == "trackEntryPoint") opened += "${args!![0]} ${args[1]}"; null }),
            WebViewAnalyticsHandler(fake<WebViewTracker> { _, _ -> null }, AnalyticsTrackerAdapter(fake { _, _ -> null })),
        )
        fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.state.value.offerDetails == null && viewModel.state.value.galleryState.error == null && System.currentTimeMillis() < end) idle()

        val offer = checkNotNull(viewModel.state.value.offerDetails) { viewModel.state.value.toString() }
        assertEquals("o3", offer.id)
        assertTrue(offer.photos.isNotEmpty())
        assertEquals(listOf("LISTING_SEARCH o3"), opened)

        viewModel.share()
        idle()
        val url = runBlocking { viewModel.getOfferUrl() }
        assertTrue(url, url.endsWith("/oferta/macbook-air-m1"))
        viewModel.onGalleryItemSelected(offer.photos.last())
        idle()
        val effects = runBlocking { withTimeout(2_000) { viewModel.effectsView.first { it.size >= 2 } } }
        assertEquals(ShowOfferEffect.ShareOffer(url), effects[effects.size - 2])
        assertEquals(ShowOfferEffect.NavigateToGallery(offer.photos.size - 1, offer.photos.map { it.photoUrl }), effects.last())
        client.close()
    }
}
