/*
 * Retrofit endpoint that POSTs a login and password body to the mobile credentials verification
 * path and suspends until the parsed response is returned.
 */
package pl.ixdavia.android.lokalnie.credentials.data.networking

import pl.ixdavia.android.lokalnie.credentials.data.networking.model.CredentialsLoginRequest
import pl.ixdavia.android.lokalnie.credentials.data.networking.model.CredentialsLoginResponse

import retrofit2.http.Body
import retrofit2.http.POST

internal interface CredentialsLoginService {

    @POST("/authentication/credentials/mobile/verification")
    suspend fun credentialsLogin(@Body request: CredentialsLoginRequest): CredentialsLoginResponse
}
