/*
 * Declares the Retrofit calls for reading a user's consents and approving one, each sending the
 * caller's Authorization value and fixed vendor media types.
 */
package pl.ixdavia.android.lokalnie.core.consents.data

import pl.ixdavia.android.lokalnie.core.consents.data.model.Channel
import pl.ixdavia.android.lokalnie.core.consents.data.model.ConsentApproval
import pl.ixdavia.android.lokalnie.core.consents.data.model.UserConsentsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ConsentsService {

    @Headers("accept:application/vnd.allegro.public.v6+json")
    @GET("/user/consents")
    suspend fun getConsents(
        @Header("Authorization") authAllegroToken: String,
        @Query("channels") channels: List<@JvmSuppressWildcards Channel>,
    ): UserConsentsResponse

    @Headers(
        "content-type:application/vnd.allegro.public.v1+json",
        "accept:application/vnd.allegro.public.v4+json",
    )
    /**
     * Returns Response<Unit>, so a non-2xx status doesn't throw and callers must check it.
     */
    @POST("/users/{userId}/consents/{consentId}/actions/approve")
    suspend fun postConsentApproval(
        @Header("Authorization") bearerAllegroToken: String,
        @Path("userId") userId: String,
        @Path("consentId") consentId: String,
        @Body consentApproval: ConsentApproval,
    ): Response<Unit>
}
