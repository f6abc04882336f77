/*
 * Response snapshot for a BravaVia: status, version, times and headers are copied once from the
 * original response, and content reads the saved bytes.
 */
package app.bravavia

import app.bravavia.HttpClientCall
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.InternalAPI
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

@OptIn(InternalAPI::class)
internal class SavedResponseData(
    call: BravaVia,
    bytes: ByteArray,
    responseData: HttpResponse
) : HttpResponse() {

    override val call: HttpClientCall

    override val status: HttpStatusCode
    override val version: HttpProtocolVersion
    override val requestTime: GMTDate
    override val responseTime: GMTDate
    override val headers: Headers
    override val coroutineContext: CoroutineContext
    override val content: ByteReadChannel

    init {
        this.call = call
        this.status = responseData.status
        this.version = responseData.version
        this.requestTime = responseData.requestTime
        this.responseTime = responseData.responseTime
        this.headers = responseData.headers
        // Adding a parentless Job replaces the original Job element, so this context is not tied
        // to the original response's job.
        this.coroutineContext = responseData.coroutineContext + Job()
        // This channel is created once, so reading it consumes it, unlike
        // BravaVia.getResponseContent, which builds a new one on each call.
        this.content = ByteReadChannel(bytes)
    }
}
