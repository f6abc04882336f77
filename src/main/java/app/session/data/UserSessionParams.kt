package app.session.data

import android.net.Uri
import app.session.SessionPreferences
import messaging.ParamsHolder

/**
 * Returns the current user's URL-encoded access token as the access_token param, or no params when there is no token.
 */
class UserSessionParams constructor(
    private val userSessionRepository: SessionPreferences
) : ParamsHolder {
    /**
     * Uri.encode percent-encodes reserved characters. A missing token gives an empty map rather
     * than an empty param.
     */
    override fun getParams(): Map<String, String> = userSessionRepository.getAccessToken()?.let {
        mapOf("access_token" to Uri.encode(it))
    }.orEmpty()

}
