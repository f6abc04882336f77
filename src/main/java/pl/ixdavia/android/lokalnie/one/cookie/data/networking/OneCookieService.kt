/*
 * Retrofit endpoint that sends a bodiless HEAD request to the client-check path.
 */
package pl.ixdavia.android.lokalnie.one.cookie.data.networking

import retrofit2.Response
import retrofit2.http.HEAD

internal interface OneCookieService {
    @HEAD("/client-check")
    suspend fun oneCookieCheck(): Response<Void>
}
