package stub.backend

import org.junit.rules.ExternalResource
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment

/** Starts the backend stand-in on a free port for a test class and points the app's API settings at it. */
class BackendRule : ExternalResource() {
    private lateinit var server: BackendServer

    fun baseUrl(): String = server.baseUrl()

    fun liveSubscriptions(field: String): Int = server.liveSubscriptions(field)

    override fun before() {
        server = BackendServer.start(0)
        System.setProperty(ApiEnvironment.URL_PROPERTY, server.baseUrl())
        System.setProperty(ApiEnvironment.WS_URL_PROPERTY, server.subscriptionsUrl())
    }

    override fun after() {
        server.stop()
        System.clearProperty(ApiEnvironment.URL_PROPERTY)
        System.clearProperty(ApiEnvironment.WS_URL_PROPERTY)
    }
}
