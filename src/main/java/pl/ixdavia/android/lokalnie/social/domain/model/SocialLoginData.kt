/*
 * Domain-side login outcome as a closed set of cases: Success holds a session token, five cases
 * keep the server's optional description, and two carry nothing.
 */
package pl.ixdavia.android.lokalnie.social.domain.model

import androidx.annotation.Keep
import app.state3.SessionToken

/**
 * Sealed, so a when over it can cover every case without an else branch.
 */
@Keep
sealed class SocialLoginData {
    data class Success(
        val sessionToken: SessionToken
    ) : SocialLoginData()

    data class InvalidSocialUser(
        val resultDescription: String?
    ) : SocialLoginData()

    data class AllegroUserNotFound(
        val resultDescription: String?
    ) : SocialLoginData()

    data class SocialUserNotFound(
        val resultDescription: String?
    ) : SocialLoginData()

    data class UnconnectedTrustedSocialUser(
        val resultDescription: String?
    ) : SocialLoginData()

    data class UnconnectedUntrustedSocialUser(
        val resultDescription: String?
    ) : SocialLoginData()

    /**
     * These are singletons because they hold no per-response data.
     */
    object PasswordChangeRequired : SocialLoginData()
    object SecondFactorRequired : SocialLoginData()
}
