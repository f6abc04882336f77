/*
 * Posts analytics batches: each send serializes the batch, doubles its percent signs, and posts it
 * form-url-encoded to the endpoint's base URL plus event type. The logging flag selects the
 * endpoint config, enables client HTTP logging and logs each body.
 */
package app.tracker

import app.analytics.device.AnalyticsConfigFactory
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import logs.debugLog
import pl.ixdavia.lokalnie.tracker.cookiemonster.models.Batch
import pl.ixdavia.lokalnie.tracker.cookiemonster.serializers.Serializer

internal class EventSender(private val logging: Boolean) {

    private val serializer = Serializer()
    private val endpoint = AnalyticsConfigFactory.create(logging)

    /**
     * Lazy, so the OkHttp client is built on the first send rather than at construction.
     */
    private val client: Lazy<HttpClient> = lazy { buildClient(logging) }

    private fun buildClient(logging: Boolean) = HttpClient(OkHttp, ClientPluginInstaller(logging))

    suspend fun send(batch: Batch) {
        // Plain concatenation, with no separator added between the two parts.
        val url = endpoint.baseUrl + endpoint.eventType

        client.value.post(url) {
            this.setupRequest(batch)
        }
    }

    private fun HttpRequestBuilder.setupRequest(batch: Batch) {
        val request = buildRequest(batch)
        if (logging) debugLog("Send request with data: $request")
        val contentType = ContentType.Application.FormUrlEncoded

        setBody(request)
        headers.set(
            HttpHeaders.ContentType,
            contentType.toString()
        )
    }

    private fun buildRequest(batch: Batch): String {
        val batchRawSerializable = serializer.serializeBatch(batch)
        // Every % becomes %%, e.g. "a%b" becomes "a%%b".
        return batchRawSerializable.replace("%", "%%")
    }
}
