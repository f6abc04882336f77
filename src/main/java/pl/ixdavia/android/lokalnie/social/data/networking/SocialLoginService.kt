/*
 * Retrofit endpoint that posts a social access token for verification and suspends until the login
 * outcome is parsed.
 */
package pl.ixdavia.android.lokalnie.social.data.networking

import pl.ixdavia.android.lokalnie.social.data.networking.model.SocialLoginRequest
import pl.ixdavia.android.lokalnie.social.data.networking.model.SocialLoginResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface SocialLoginService {
    /**
     * socialType fills the path segment, so "google" gives
     * authentication/google/mobile/user/verification.
     */
    @POST("authentication/{social_type}/mobile/user/verification")
    suspend fun socialLogin(
        @Path("social_type") socialType: String,
        @Body request: SocialLoginRequest
    ): SocialLoginResponse
}
