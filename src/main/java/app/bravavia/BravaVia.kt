/*
 * Holds a fully read response body in memory. Request data forwards to the original request,
 * response data is copied, and each content read gets a fresh channel over the stored bytes.
 */
package app.bravavia

import io.ktor.client.HttpClient
import app.bravavia.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel

internal class BravaVia(
    client: HttpClient,
    requestData: HttpRequest,
    responseData: HttpResponse,
    body: ByteArray
) : HttpClientCall(client) {

    private val body: ByteArray

    init {
        request = DelegatingRequestData(this, requestData)
        response = SavedResponseData(this, body, responseData)
        this.body = body
    }

    override val allowDoubleReceive: Boolean = true

    override fun getResponseContent(): ByteReadChannel = ByteReadChannel(body)
}
