/*
 * Runs one-click login as a cold flow and supplies the token exchange step that this flow uses.
 * Each collection of execute subscribes to the repository state through
 * OneClickLoginFlowCollector, which calls back into requestLogin and then into loginState.
 */
package oneclick

import app.core.flow.SingleUseCase
import app.oneclick.OneClickConnectionException
import app.oneclick.SessionTokenResult
import app.oneclick.repository.OneClickLoginRepository
import app.state3.SessionToken
import app.usecase.ExchangeTokenAndCreateSessionUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OneClickLoginUseCase(
    private val oneClickLoginRepository: OneClickLoginRepository,
    private val tokenExchange: ExchangeToken,
    val loginState: ExchangeTokenAndCreateSessionUseCase
) : SingleUseCase<Unit, Unit>() {

    override fun execute(parameters: Unit): Flow<Unit?> {
        return flow { oneClickLoginRepository.state.collect(OneClickLoginFlowCollector(this, this@OneClickLoginUseCase)) }
    }

    suspend fun requestLogin(session: String): SessionToken {
        // An invalid-token result becomes a connection exception carrying its description, and a
        // success returns its session token.
        return when (val result = tokenExchange.doWork(ExchangeToken.Params(session))) {
            is SessionTokenResult.InvalidToken ->
                throw OneClickConnectionException(result.resultDescription)
            is SessionTokenResult.Success ->
                result.sessionToken
        }
    }
}
