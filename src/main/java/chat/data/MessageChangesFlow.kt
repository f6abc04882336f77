/*
 * Adapts a Boolean collector into a Session collector by forwarding each session's authorized
 * flag.
 */
package chat.data

import app.state3.Session
import kotlinx.coroutines.flow.FlowCollector

class MessageChangesFlow<T> (
    private val upstream: FlowCollector<Boolean>
) : FlowCollector<Session> {
    override suspend fun emit(value: Session) {
        upstream.emit(value.authorized)
    }
}
