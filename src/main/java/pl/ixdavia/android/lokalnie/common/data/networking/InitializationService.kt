/*
 * Defines a Retrofit suspend call that POSTs to mobile initialization, keeping only the response.
 */
package pl.ixdavia.android.lokalnie.common.data.networking

import retrofit2.Response
import retrofit2.http.POST

interface InitializationService {
    @POST("/authentication/initialization/mobile")
    suspend fun initialization(): Response<Unit>
}
