/*
 * Drives the session-aware web view screen and its view model under Robolectric against a
 * BackendServer started on a free port. A helper logs in over HTTP to get a real access token,
 * system properties point ApiEnvironment at the server, and the screen's collaborators are built
 * by hand, most of them as dynamic proxies that answer calls by method name. The first test checks
 * that the start page loads with a Bearer header and is reported once as opened. The second walks
 * the view model's back, login-result and geolocation handling through its effects, and the third
 * checks which of the site's own URLs the router takes over.
 */
package pl.ixdavia.android.lokalnie.core.webview.presentation

import android.net.Uri
import android.os.Looper
import android.webkit.CookieManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.analytics2.AnalyticsTrackerAdapter
import app.auth.SessionTokenFetcher
import app.auth.ValueFetcher
import app.core.compat.PackageInfoProvider
import app.labels.DeviceInfo
import app.labels.UserAgentBuilder
import app.links.CustomTabsLauncher
import app.login.LoginResultContract
import app.navigation.IntentNavigator
import app.navigation.NavigationDestination
import app.render.ExcludedWebViewPathsFetcher
import app.render.SwitchingAction
import app.webview.bridge.EventRecorder
import app.webview.bridge.NativeEventBus
import app.webview.bridge.WebViewEventDispatcher
import app.webview.session.CookieSyncGroup
import app.webview.session.SessionWebViewCallbacks
import app.webview.session.WebViewSettingsApplier
import app.webview2.FlowWebViewChromeClient
import app.webview2.FlowWebViewClient
import app.webview2.SessionAwareWebViewClient
import app.webview2.WebViewState
import app.webview3.GetAuthorizedRequestUseCase
import app.webview3.WebViewAnalyticsHandler
import app.webview4.WebViewAnalytics
import com.squareup.moshi.Moshi
import contract.FormWebChromeEvent
import environment.GetEnvironmentTypeWorker
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import location3.GoogleMobileLocationProvider
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import remoteconfig.RemoteConfigProvider
import source.DefaultSource
import storage.LocalRemoteConfigStorage
import stub.backend.BackendServer

/** The session-aware web view as a screen opens it: marek's bought-offers page, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SessionAwareWebViewJobTest {
    /**
     * Port 0 lets the server pick a free port. JUnit creates a new instance of the class for each
     * test, so each test gets its own server, which tearDown stops.
     */
    private val backend = BackendServer.start(0)

    @After
    fun tearDown() {
        backend.stop()
        // Clearing both properties set by environment() keeps a later test from reading this
        // test's server address.
        System.clearProperty(ApiEnvironment.URL_PROPERTY)
        System.clearProperty(ApiEnvironment.WS_URL_PROPERTY)
    }

    /**
     * Creates a java.lang.reflect.Proxy for interface T that passes each call's method name and
     * argument array to answer and returns whatever answer gives back. The argument array is null
     * for a method without parameters, and an answer must fit the method's return type or the
     * proxy call fails.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    /**
     * Lets the test give the fragment its router through getHandler and a start URL through
     * getName, which the first test expects to see loaded. It also exposes the fragment's webView
     * as page so the test can take its shadow.
     */
    class PageFragment(private val router: SessionWebViewCallbacks, private val url: String) : SessionAwareWebViewFragment() {
        override fun getHandler() = router
        override fun getName() = url
        val page get() = webView
    }

    /**
     * Posts the credentials as JSON to the server's mobile verification endpoint and takes the
     * accessToken value out of the response with a regex. The values are inserted without
     * escaping, and find(...)!! throws if the body has no accessToken field.
     */
    private fun login(user: String, password: String): String {
        val connection = URL("${backend.baseUrl()}/authentication/credentials/mobile/verification").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"login":"$user","password":"$password"}""".toByteArray()) }
        val body = connection.inputStream.use { it.readBytes().decodeToString() }
        return Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)\"").find(body)!!.groupValues[1]
    }

    /**
     * Sets both properties before the worker is created, so the environment the tests hand to the
     * view model, router and request use case refers to this server.
     */
    private fun environment(): GetEnvironmentTypeWorker {
        System.setProperty(ApiEnvironment.URL_PROPERTY, backend.baseUrl())
        System.setProperty(ApiEnvironment.WS_URL_PROPERTY, backend.subscriptionsUrl())
        return GetEnvironmentTypeWorker(DefaultSource(), RemoteConfigProvider.createRepository(Moshi.Builder().build(), LocalRemoteConfigStorage()))
    }

    /**
     * Gets the first argument of every openUrl call made on the analytics handler's proxy, in call
     * order.
     */
    private val opened = mutableListOf<Any?>()

    /**
     * The analytics handler's first proxy records openUrl calls into opened, and its tracker proxy
     * ignores every call. The requester is passed through unchanged so that a test can count
     * location requests.
     */
    private fun viewModel(env: GetEnvironmentTypeWorker, requester: app.permission.PermissionRequester) = SessionAwareWebViewViewModel(
        env, GoogleMobileLocationProvider(org.robolectric.RuntimeEnvironment.getApplication()),
        WebViewAnalyticsHandler(fake { name, args -> if (name == "openUrl") opened += args!![0]; null }, AnalyticsTrackerAdapter(fake { _, _ -> null })),
        requester,
    )

    @Test
    fun theStartPageOpensWithTheSessionAndShowsMareksBoughtOffers() {
        // The token comes from the server itself, so the server accepts it both for the page load
        // and for the replayed request below.
        val token = login("marek", "marek123")
        val env = environment()
        val moshi = Moshi.Builder().build()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Answers loginContract with a real LoginResultContract and every other navigator call
        // with null.
        val navigator = fake<IntentNavigator> { name, _ -> if (name == "loginContract") LoginResultContract() else null }
        // The remote config proxy returns an empty list, so the router has no excluded paths here.
        val router = BaseWebViewClient(navigator, env, ExcludedWebViewPathsFetcher(fake<app.remoteconfig.RemoteConfigService> { _, _ -> emptyList<String>() }),
            fake<Logger> { _, _ -> null }, CustomTabsLauncher(activity, activity.lifecycle))
        val start = "${backend.baseUrl()}/konto/oferty/kupione"
        // Every factory and dependency the fragment reads is set before commitNow adds it, since
        // adding the fragment runs its lifecycle straight away.
        val fragment = PageFragment(router, start).apply {
            viewModelFactory = object : SessionAwareWebViewViewModel.Factory {
                override fun create(locationPermissionHandler: app.permission.PermissionRequester) = viewModel(env, locationPermissionHandler)
            }
            this.navigator = navigator
            webViewSettingsApplier = WebViewSettingsApplier(SwitchingAction(UserAgentBuilder(PackageInfoProvider(activity), DeviceInfo(), fake { _, _ -> "cmuid" }), 1))
            // The token fetcher's proxy returns the login token for getAccessToken. This is the
            // only place the token reaches the web view, so it is the source of the Bearer header
            // checked below.
            sessionAwareWebViewClientFactory = object : SessionAwareWebViewClient.WebViewClientFactory {
                override fun create(urlHandler: SessionWebViewCallbacks, bridgeConfig: EventRecorder, backHistoryEnabled: Boolean, scope: LifecycleCoroutineScope) =
                    SessionAwareWebViewClient(
                        GetAuthorizedRequestUseCase(SessionTokenFetcher(fake { name, _ -> if (name == "getAccessToken") token else null }),
                            ValueFetcher(fake<app.session.SessionLoader> { _, _ -> null }), env),
                        WebViewAnalytics(fake { _, _ -> null }, activity), urlHandler, bridgeConfig, backHistoryEnabled, scope,
                    )
            }
            chromeWebViewClientFactory = object : FlowWebViewChromeClient.Factory {
                override fun create(impl: LifecycleCoroutineScope) = FlowWebViewChromeClient(impl)
            }
            flowWebViewClientFactory = object : FlowWebViewClient.Factory {
                override fun create(webViewClient: SessionAwareWebViewClient, chromeClient: FlowWebViewChromeClient) =
                    FlowWebViewClient(webViewClient, chromeClient, CookieSyncGroup(CookieManager.getInstance(), fake { _, _ -> null }), DefaultSource())
            }
            webViewEventBusFactory = object : WebViewEventDispatcher.WebViewEventDispatcherFactory {
                override fun create(webView: android.webkit.WebView) = WebViewEventDispatcher(moshi, webView)
            }
            nativeEventBusFactory = object : NativeEventBus.NativeEventBusFactory {
                override fun create(scope: LifecycleCoroutineScope) = NativeEventBus(moshi, scope)
            }
            environmentWorker = env
        }
        // commitNow adds the fragment synchronously, so its web view exists when the shadow is
        // taken next.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val web = shadowOf(fragment.page)
        // Polls for up to 10 seconds. Each pass runs pending main-looper tasks and sleeps 20 ms,
        // and the loop stops as soon as any URL has been loaded.
        val end = System.currentTimeMillis() + 10_000
        while (web.lastLoadedUrl == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The start page is loaded with the signed-in session's token; the stand-in serves marek's purchases for it.
        assertEquals(start, web.lastLoadedUrl)
        // The last load's extra headers must carry exactly this token as a Bearer Authorization
        // value.
        assertEquals("Bearer $token", web.lastAdditionalHttpHeaders["Authorization"])
        // Replays the web view's request with the same extra headers, without following redirects,
        // so that only a direct 200 from the server passes.
        val page = (URL(start).openConnection() as HttpURLConnection).run {
            instanceFollowRedirects = false
            web.lastAdditionalHttpHeaders.forEach { (k, v) -> setRequestProperty(k, v) }
            assertEquals(200, responseCode)
            inputStream.use { it.readBytes().decodeToString() }
        }
        // Passing page as the message makes a failed assertion print the whole response body.
        assertTrue(page, page.contains("Lampa stojąca LED"))
        // The page starting is tracked as the web view's open (once per page).
        web.webViewClient.onPageStarted(fragment.page, start, null)
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // Only this call's URL is in opened, so the page load itself added no second open.
        assertEquals(listOf(start), opened)
    }

    @Test
    fun backGoesThroughThePageHistoryUntilTheLoadFailsThenClosesAFailedLoginClosesAndAGeolocationPromptAsksForLocation() {
        val env = environment()
        var locationAsked = 0
        // The requester's last argument runs when location is asked for, and here it counts how
        // often that happens.
        val requester = app.permission.PermissionRequester(fake { _, _ -> null }, app.permission.PermissionFilter(0, 0, 1, emptyList()), { locationAsked++ })
        val viewModel = viewModel(env, requester)
        // Notes the effect count, runs block, idles the looper, then waits up to 2 seconds for the
        // list to grow and returns its last element. withTimeout throws if block emits no new
        // effect.
        fun next(block: () -> Unit): FormWebChromeEvent {
            val before = viewModel.effectsView.value.size
            block()
            repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
            return runBlocking { withTimeout(2_000) { viewModel.effectsView.first { it.size > before } } }.last()
        }
        // With page history (true), back goes back in the page. Without it, the screen closes.
        assertEquals(FormWebChromeEvent.GoBack, next { viewModel.onBackPressed(true) })
        assertEquals(FormWebChromeEvent.Close, next { viewModel.onBackPressed(false) })
        // Once the view model has handled an HTTP 500 error, back closes the screen even though
        // history is reported.
        runBlocking { viewModel.handleEvent(WebViewState.Error.HttpError(500, backend.baseUrl())) }
        assertEquals(FormWebChromeEvent.Close, next { viewModel.onBackPressed(true) })
        // A failed login closes the screen, while a successful one reloads the page.
        assertEquals(FormWebChromeEvent.Close, next { viewModel.onLoginResult(false) })
        assertEquals(FormWebChromeEvent.Reload, next { viewModel.onLoginResult(true) })
        // A page's geolocation prompt asks for the location permission and is answered only with the user's decision.
        val answers = mutableListOf<Boolean>()
        val prompt = android.webkit.GeolocationPermissions.Callback { _, allow, _ -> answers += allow }
        // The real chrome client gets the prompt first, but only the view model's handling of the
        // same prompt event is asserted. That handling asks the requester once and keeps the
        // callback until a decision arrives.
        FlowWebViewChromeClient(Robolectric.buildActivity(FragmentActivity::class.java).setup().get().lifecycleScope).onGeolocationPermissionsShowPrompt("https://x.example", prompt)
        runBlocking { viewModel.handleEvent(WebViewState.OnGeolocationPermissionsShowPrompt("https://x.example", prompt)) }
        assertEquals(1, locationAsked)
        // Denying passes false to the kept callback. Because answers holds exactly one false, the
        // prompt was not answered before the decision.
        viewModel.onLocationPermission(false)
        assertEquals(listOf(false), answers)
    }

    @Test
    fun anOffersBuyLinkOpensTheBuyScreenWhileOtherOwnPagesStayInTheWebView() {
        val env = environment()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val navigated = mutableListOf<Any?>()
        // Records navigate's first argument and answers canHandle with false. Every other
        // navigator call returns null.
        val navigator = fake<IntentNavigator> { name, args -> if (name == "navigate") navigated += args!![0]; if (name == "canHandle") false else null }
        val router = BaseWebViewClient(navigator, env, ExcludedWebViewPathsFetcher(fake<app.remoteconfig.RemoteConfigService> { _, _ -> emptyList<String>() }),
            fake<Logger> { _, _ -> null }, CustomTabsLauncher(activity, activity.lifecycle))
        val buy = "${backend.baseUrl()}/oferty/7/kup"
        runBlocking {
            // true means the router took the offer's buy URL away from the web view. The plain
            // offer page returns false and stays in the web view.
            assertTrue(router.shouldHandleUrl(Uri.parse(buy), null))
            assertFalse(router.shouldHandleUrl(Uri.parse("${backend.baseUrl()}/oferty/7"), null))
        }
        // Only the buy URL reached the navigator, wrapped in a BuyDestination.
        assertEquals(listOf(NavigationDestination.BuyDestination(buy)), navigated)
    }
}
