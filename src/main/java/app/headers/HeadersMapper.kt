/*
 * Builds Headers from header pairs, adding first as name and second as value, in list order.
 */
package app.headers

import http.Headers
import network.HttpHeader

internal fun List<HttpHeader>.toHeaders(): Headers {
    val headersBuilder = Headers.Builder()
    forEach { header -> headersBuilder.add(header.first, header.second) }
    return headersBuilder.build()
}
