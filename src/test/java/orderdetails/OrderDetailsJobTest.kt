package orderdetails

import android.app.DownloadManager
import android.content.Context
import app.auth.SessionTokenFetcher
import app.auth.SessionValueFetcher
import app.permission.PermissionFilter
import app.permission.PermissionHost
import app.permission.PermissionRequester
import app.session.data.SessionLocalRepositoryImpl
import com.squareup.moshi.Moshi
import download.DownloadManagerRepository
import environment.GetEnvironmentTypeWorker
import kotlinx.coroutines.runBlocking
import orderdetails.download.DownloadFileUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.PickupPointSelected
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEventsTypes
import pl.ixdavia.android.lokalnie.navigation.model.PickupPointMapResult
import remoteconfig.RemoteConfigProvider
import source.DefaultSource
import storage.LocalRemoteConfigStorage
import stub.backend.BackendServer
import java.lang.reflect.Proxy

/** Order details (OrderDetailsViewModel): the InPost label download through the app's DownloadManager repository, and the pickup point sent back to the page. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsJobTest {

    private val backend = BackendServer.start(0)
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("lokalnie.api.url")
        System.clearProperty("lokalnie.api.wsUrl")
    }

    @Test
    fun labelIsDownloadedWithTheSessionTokenAndThePointGoesBackToThePage() = runBlocking {
        System.setProperty("lokalnie.api.url", backend.baseUrl())
        System.setProperty("lokalnie.api.wsUrl", backend.subscriptionsUrl())
        val session = SessionLocalRepositoryImpl(context.getSharedPreferences("session", Context.MODE_PRIVATE))
        session.saveAccessToken("token-1")
        val host = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PermissionHost::class.java)) { _, _, _ -> null } as PermissionHost
        val viewModel = OrderDetailsViewModel(
            PermissionRequester(host, PermissionFilter(1, 0, 0, listOf("android.permission.WRITE_EXTERNAL_STORAGE"))),
            DownloadFileUseCase(SessionValueFetcher(SessionTokenFetcher(session)), DownloadManagerRepository(context)),
            GetEnvironmentTypeWorker(DefaultSource(), RemoteConfigProvider.createRepository(Moshi.Builder().build(), LocalRemoteConfigStorage())),
            context.resources,
        )

        viewModel.downloadInPostLabel(backend.baseUrl() + "/konto/oferty/transakcja/t2").invoke(this)
        val downloads = shadowOf(context.getSystemService(DownloadManager::class.java))
        assertEquals(0, downloads.requestCount)

        viewModel.downloadInPostLabel(backend.baseUrl() + "/konto/oferty/przesylka/P123/etykieta").invoke(this)
        val request = shadowOf((0L..3L).mapNotNull { downloads.getRequest(it) }.single())
        assertEquals(backend.baseUrl() + "/parcels/P123/label", request.uri.toString())
        assertEquals(listOf("Authorization" to "Bearer token-1"), request.requestHeaders.map { it.first to it.second })

        val effect = viewModel.pickupPointSelectedAction(PickupPointMapResult("pp1", "inpost")).invoke(viewModel.state.value)
        val event = (effect as OrderDetailsEffect.SendSelectedPickupPointEvent).selectedPickupPointEvent
        assertEquals(WebViewEventsTypes.PICKUP_POINT_SELECTED, event.type)
        assertEquals(PickupPointSelected(pickupPointId = "pp1", deliveryOptionId = "inpost"), event.data)
    }
}
