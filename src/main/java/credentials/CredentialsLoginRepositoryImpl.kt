/*
 * Sends login and password to the network service and maps its result code to a domain login
 * outcome. On success it builds a session token from the response. Other results carry the
 * server's description where one applies.
 */
package credentials

import app.state3.SessionToken
import logging.Logger as AppLog
import pl.ixdavia.android.lokalnie.credentials.data.networking.CredentialsLoginService
import pl.ixdavia.android.lokalnie.credentials.data.networking.model.CredentialsLoginRequest
import pl.ixdavia.android.lokalnie.credentials.data.networking.model.CredentialsLoginResponse
import pl.ixdavia.android.lokalnie.credentials.data.networking.model.CredentialsLoginResult
import pl.ixdavia.android.lokalnie.credentials.domain.model.CredentialsLoginData
import java.util.UUID
import java.util.concurrent.TimeUnit

internal class CredentialsLoginRepositoryImpl(
    private val service: CredentialsLoginService,
    private val tokenStorage: TokenStorage
) : CredentialsLoginRepository {

    override suspend fun credentialsLogin(
        login: String,
        password: String
    ): CredentialsLoginData {
        val request = CredentialsLoginRequest(login, password)
        // Nothing here catches exceptions from the service call, so network or parsing failures
        // reach the caller.
        val response: CredentialsLoginResponse = service.credentialsLogin(request)
        // A when used as an expression has no else branch, so each result value needs its own
        // branch here.
        return when (response.result) {
            CredentialsLoginResult.SUCCESS -> {
                // checkNotNull throws IllegalStateException if a success response lacks a token or
                // expiration. Expiration arrives in seconds and is stored in milliseconds, e.g.
                // 3600 becomes 3600000.
                val sessionToken = SessionToken(
                    accessToken = checkNotNull(response.accessToken),
                    refreshToken = checkNotNull(response.refreshToken),
                    accessTokenExpirationMillis = TimeUnit.SECONDS.toMillis(checkNotNull(response.accessTokenExpiration)),
                    userId = response.userId ?: run {
                        // A missing user id is replaced by a random UUID and logged, so the token
                        // always has an id.
                        UUID.randomUUID().toString().also {
                            AppLog.log("User without id. Creating custom $it")
                        }
                    }
                )
                CredentialsLoginData.Success(sessionToken)
            }
            CredentialsLoginResult.SECOND_FACTOR_REQUIRED ->
                CredentialsLoginData.SecondFactorRequired
            CredentialsLoginResult.PASSWORD_CHANGE_REQUIRED ->
                CredentialsLoginData.PasswordChangeRequired
            CredentialsLoginResult.CAPTCHA_REQUIRED ->
                CredentialsLoginData.CaptchaRequired(response.resultDescription)
            CredentialsLoginResult.INVALID_CREDENTIALS ->
                CredentialsLoginData.InvalidCredentials(response.resultDescription)
            CredentialsLoginResult.ACTIVATION_REQUIRED ->
                CredentialsLoginData.ActivationRequired(response.resultDescription)
        }
    }
}
