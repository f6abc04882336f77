/*
 * Request view for a saved call. Every property except call is read from the wrapped request on
 * each access, while call points back to the BravaVia.
 */
package app.bravavia

import io.ktor.client.request.HttpRequest
import io.ktor.http.Headers
import io.ktor.http.Url

internal class DelegatingRequestData(
    override val call: BravaVia,
    private val delegate: HttpRequest
) : HttpRequest {
    override val coroutineContext
        get() = delegate.coroutineContext

    override val method
        get() = delegate.method

    override val attributes
        get() = delegate.attributes

    override val url: Url
        get() = delegate.url

    override val headers: Headers
        get() = delegate.headers

    override val content
        get() = delegate.content
}
