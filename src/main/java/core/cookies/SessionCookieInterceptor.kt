/*
 * Attaches a stored session cookie to each outgoing request and stores any live session cookie a
 * response sets. intercept first reads the raw cookie string from the shared preferences and keeps
 * it only if parseSessionCookie finds a non-expired cookie with the environment's session name. It
 * then checks each Set-Cookie value of the response with the same parser before persisting it.
 */
package core.cookies

import okhttp3.Interceptor
import okhttp3.Response
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import java.net.HttpCookie

class SessionCookieInterceptor(
    private val storage: CookiePreferences,
    private val apiEnvironment: ApiEnvironment,
) : Interceptor {
    /**
     * Returns null for a null string, when no cookie carries the session name, or when the first
     * cookie with that name has expired. Only the first name match is considered, so a later live
     * duplicate is ignored. A malformed string makes HttpCookie.parse throw rather than return
     * null.
     */
    fun parseSessionCookie(
        rawCookie: String?,
    ): HttpCookie? {
        var sessionCookie: HttpCookie? = null

        if (rawCookie != null) {
            val cookies = HttpCookie.parse(rawCookie)
            val cookie = cookies.firstOrNull { it.name == apiEnvironment.sessionCookieName }
            if (cookie?.hasExpired() == false) {
                sessionCookie = cookie
            }
        }

        return sessionCookie
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val preferences = storage.preferences
        // The whole raw Set-Cookie string is stored, so it is parsed again and its expiry checked
        // again on every request.
        val sessionCookie = parseSessionCookie(preferences.getString(cookieStorageKey, null))
        var request = chain.request()

        // With no live cookie the original request goes out unchanged.
        if (sessionCookie != null) {
            request =
                request
                    .newBuilder()
                    .addHeader("cookie", sessionCookie.toString())
                    .build()
        }

        val response = chain.proceed(request)
        // Header names are matched case-insensitively. Only a value holding a live session cookie
        // replaces what is stored, and a later match overwrites an earlier one. commit() writes
        // synchronously.
        response.headers
            .filter { it.first.equals("set-cookie", ignoreCase = true) }
            .forEach {
                val responseValue = it.second

                if (parseSessionCookie(responseValue) != null) {
                    preferences
                        .edit()
                        .putString(cookieStorageKey, responseValue)
                        .commit()
                }
            }

        return response
    }

    private companion object {
        /**
         * Preferences key that keeps the raw Set-Cookie value between requests.
         */
        const val cookieStorageKey: String = "lokalnie_raw-cookie"
    }
}
