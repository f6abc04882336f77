/*
 * Adds the stored access token as a Bearer Authorization header to each outgoing request and
 * replaces any header already set. With no stored token, the request passes through unchanged.
 */
package network.interceptor

import app.session.SessionPreferences
import okhttp3.Interceptor
import okhttp3.Response

class AuthTokenInterceptor(
    private val userSessionRepository: SessionPreferences,
) : Interceptor {

    override fun intercept(
        chain: Interceptor.Chain,
    ): Response {
        val authToken = userSessionRepository.accessToken

        var request = chain.request()

        if (authToken != null) {
            val builder = request.newBuilder()
            builder.header("Authorization", "Bearer $authToken")
            request = builder.build()
        }

        return chain.proceed(request = request)
    }
}
