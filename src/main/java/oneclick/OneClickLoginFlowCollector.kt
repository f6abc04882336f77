/*
 * Handles one login attempt per received login state. An obtained session is exchanged for a
 * session token, the token goes to the session-creation use case, and only after that does Unit go
 * downstream.
 */
package oneclick

import app.oneclick.LoginState
import app.oneclick.OneClickConnectionException
import app.usecase.ExchangeTokenAndCreateSessionUseCase
import kotlinx.coroutines.flow.FlowCollector

internal class OneClickLoginFlowCollector(
    private val upstream: FlowCollector<Unit>,
    private val useCase: OneClickLoginUseCase
) : FlowCollector<LoginState> {

    override suspend fun emit(value: LoginState) {
        // Any other state throws with no message, which ends the upstream collection.
        when (value) {
            is LoginState.SessionObtained ->
                useCase.requestLogin(value.session)
            else ->
                throw OneClickConnectionException(null)
        }.also {
            useCase.loginState.doWork(
                ExchangeTokenAndCreateSessionUseCase.Params(it)
            )
            upstream.emit(Unit)
        }
    }
}
