/*
 * Swaps the caller's session token for a new one through the login repository, logs both user ids
 * in masked form, then starts a session with the new token.
 */
package app.usecase

import app.auth.StartSessionUseCase
import app.state3.SessionToken
import app.state3.maskUserId
import logging.Logger
import pl.ixdavia.android.lokalnie.common.data.CommonLoginRepositoryImpl as LoginRepositoryImpl

class ExchangeTokenAndCreateSessionUseCase(
    private val tokenExchanger: LoginRepositoryImpl,
    private val sessionCreator: StartSessionUseCase,
) : DirectUseCase<ExchangeTokenAndCreateSessionUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        val sessionToken = tokenExchanger.exchangeToken(params.sessionToken).sessionToken
        Logger.log("Login: Token Exchanged for ${params.sessionToken.userId.maskUserId()} to ${sessionToken.userId.maskUserId()}")
        // The session gets the exchanged token but keeps the user id from the original token, not
        // from the new one.
        sessionCreator.execute(
            StartSessionUseCase.Parameters(
                sessionToken = sessionToken,
                userId = params.sessionToken.userId
            )
        )
    }

    data class Params(
        val sessionToken: SessionToken,
    )
}
