/*
 * Exception whose message names the call, built once at construction.
 */
package app.bravavia

import app.bravavia.HttpClientCall

internal class DoubleReceiveException(call: HttpClientCall) : IllegalStateException() {

    override val message: String = "Response already received: $call"
}
