/*
 * Holds the User-Agent builder and a private preferences file. The getter of customAgentEnabled
 * returns false.
 */
package app.labels

import android.content.Context
import android.content.SharedPreferences

class UserAgentStore(
    context: Context,
    val repository: UserAgentBuilder,
) {
    val preferences: SharedPreferences = context
        .getSharedPreferences("lokalnie_user_agent_preferences", Context.MODE_PRIVATE)

    val customAgentEnabled: Boolean
        get() = false
}
