/*
 * Turns a stream of login states into a stream of username results, one per state. Collecting this
 * flow collects upstream through a private collector that fetches the profile for each obtained
 * session and forwards the result downstream.
 */
package oneclick

import app.oneclick.LoginState
import app.oneclick.OneClickConnectionException
import app.oneclick.OneClickLoginUsername
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AvailabilityFlow(
    private val upstream: Flow<LoginState>,
    private val fetcher: SessionFetchUseCase
) : Flow<OneClickLoginUsername> {

    override suspend fun collect(collector: FlowCollector<OneClickLoginUsername>) {
        upstream.collect(AvailabilityCollector(collector, fetcher))
    }

    private class AvailabilityCollector(
        private val downstream: FlowCollector<OneClickLoginUsername>,
        private val fetcher: SessionFetchUseCase
    ) : FlowCollector<LoginState> {
        override suspend fun emit(value: LoginState) {
            // Any state other than an obtained session throws with no message, which ends
            // collection so nothing further is emitted.
            when (value) {
                is LoginState.SessionObtained ->
                    fetcher.fetchSession(value.session)
                else ->
                    throw OneClickConnectionException(null)
            }.also {
                downstream.emit(it)
            }
        }
    }
}
