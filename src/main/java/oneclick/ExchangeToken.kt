/*
 * Exchanges a raw session token through the login repository and returns the repository's result
 * unchanged.
 */
package oneclick

import app.core.flow.AbstractSerialCodec
import app.oneclick.SessionTokenResult
import app.oneclick.repository.OneClickLoginRepository

class ExchangeToken(
    private val repository: OneClickLoginRepository
) : AbstractSerialCodec<ExchangeToken.Params, SessionTokenResult>() {

    override suspend fun doWork(parameters: Params): SessionTokenResult {
        // The repository gets the token with a Bearer scheme prefix, so abc is sent as "Bearer
        // abc".
        return "Bearer ${parameters.token}".let {
            repository.exchangeAllegroToken(it)
        }
    }

    data class Params(val token: String)
}
