/*
 * Turns each Boolean logged-in flag from an upstream flow into a Session, pairing it with the user
 * id currently stored by the manager's preferences. Each collection starts its own upstream
 * collection.
 */
package app.session.data

import app.state3.Session
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionActiveFlow(
    private val upstream: Flow<Boolean>,
    private val manager: SessionManagerImpl
) : Flow<Session> {

    override suspend fun collect(collector: FlowCollector<Session>) {
        upstream.collect(SessionActiveCollector(collector, manager))
    }

    private class SessionActiveCollector(
        private val downstream: FlowCollector<Session>,
        private val manager: SessionManagerImpl
    ) : FlowCollector<Boolean> {

        /**
         * The user id is read when each value arrives, not when the flow is created, so it
         * reflects storage at that moment.
         */
        override suspend fun emit(value: Boolean) {
            val session = Session(
                authorized = value,
                login = manager.sessionLocalRepository.getUserId()
            )
            downstream.emit(session)
        }
    }
}
