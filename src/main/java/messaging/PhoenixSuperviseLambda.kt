/*
 * Runs as a coroutine body that suspends for the transport's idle timeout and then closes the
 * connection through the shared job holder.
 */
package messaging

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class PhoenixSuperviseLambda(
    private val transport: PhoenixNetworkTransport,
    private val jobRef: Ref.ObjectRef<Job>
) {

    // Waits for the idle timeout, then closes the connection.
    public suspend operator fun invoke(scope: CoroutineScope) {
        // The timeout is read when the lambda runs, and a zero or negative value makes delay
        // return immediately.
        val delay = transport.idleTimeoutMillis
        kotlinx.coroutines.delay(delay)
        // The creator passes in the same Ref holder, so both see a single job slot.
        PhoenixNetworkTransport.closeConnection(transport, jobRef)
    }
}
