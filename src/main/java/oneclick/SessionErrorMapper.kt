/*
 * Maps a fetched user profile to a username result that never carries an error message.
 */
package oneclick

import app.oneclick.OneClickLoginUsername
import user.profile.UserProfile

internal object SessionErrorMapper : (UserProfile?) -> OneClickLoginUsername {
    override fun invoke(userProfile: UserProfile?): OneClickLoginUsername {
        // The first name is used when present, with login as the fallback; a null profile gives a
        // null username.
        val name = userProfile?.firstName ?: userProfile?.login
        return OneClickLoginUsername(username = name, usernameFetchErrorMessage = null)
    }
}
