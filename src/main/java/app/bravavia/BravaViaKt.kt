/*
 * Drains the call's whole response body into a byte array. It then returns a BravaVia built from
 * the call's client, request, response and those bytes.
 */
package app.bravavia

import app.bravavia.HttpClientCall
import io.ktor.util.InternalAPI
import io.ktor.utils.io.core.readBytes

@OptIn(InternalAPI::class)
internal suspend fun save(call: HttpClientCall): BravaVia {
    val bytes = call.response
        .content
        .readRemaining(Long.MAX_VALUE)
        .readBytes()

    return BravaVia(
        call.client,
        call.request,
        call.response,
        bytes
    )
}
