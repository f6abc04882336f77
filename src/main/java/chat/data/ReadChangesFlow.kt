/*
 * Maps a flow of sessions to a flow of their authorized flags. Each collect call collects the
 * upstream again and emits one Boolean per session.
 */
package chat.data

import app.state3.Session
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class ReadChangesFlow (
    private val upstream: Flow<Session>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { session ->
            collector.emit(session.authorized)
        }
    }
}
