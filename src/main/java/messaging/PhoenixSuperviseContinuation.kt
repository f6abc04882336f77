/*
 * Records the resume value, sets the label's sign bit, and calls PhoenixNetworkTransport.supervise
 * again for the same transport.
 */
package messaging

class PhoenixSuperviseContinuation(private val transport: PhoenixNetworkTransport) {

    var result: Any? = null
    var label: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the top bit, so a label of 0 becomes Int.MIN_VALUE and
        // the lower bits are kept.
        this.label = this.label or Int.MIN_VALUE
        return PhoenixNetworkTransport.supervise(transport, null)
    }
}
