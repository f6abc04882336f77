/*
 * Adapts a collector of Boolean so each emitted value is cast to Session and only its authorized
 * flag is forwarded.
 */
package thankyoupage.data

import app.state3.Session
import kotlinx.coroutines.flow.FlowCollector

class PaymentChangesCollector<T>(
    private val upstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        upstream.emit((value as Session).authorized)
    }
}
