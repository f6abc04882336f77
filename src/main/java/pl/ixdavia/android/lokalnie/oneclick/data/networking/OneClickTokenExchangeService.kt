/*
 * Retrofit endpoint that sends the given string verbatim as the Authorization header in a GET
 * request and parses the reply as a token exchange response.
 */
package pl.ixdavia.android.lokalnie.oneclick.data.networking

import pl.ixdavia.android.lokalnie.oneclick.data.networking.model.OneClickTokenExchangeResponse
import retrofit2.http.GET
import retrofit2.http.Header

internal interface OneClickTokenExchangeService {
    @GET("/authentication/oauth-token/mobile/verification")
    suspend fun exchangeAllegroToken(
        @Header("Authorization")
        authorization: String
    ): OneClickTokenExchangeResponse
}
