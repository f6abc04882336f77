// Device stand-in: Firebase Cloud Messaging's registration token (com.google.firebase.messaging.FirebaseMessaging) as on a
// phone with Google Play services. On a phone the token comes from Play services for the app's Firebase project; the
// stand-in phone has neither (no FirebaseApp is set up, no Play services answer), so FirebaseMessaging.getInstance()
// threw and the push-token worker failed. Here each app install gets one token, made on the first ask and kept in
// the app's own preferences until the app's data is cleared, as FCM keeps it. Tests use it through
// @Config(shadows = [FirebaseMessagingStandIn::class], instrumentedPackages = ["com.google.firebase.messaging"]).
package stub.firebase

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.util.UUID
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

@Implements(value = FirebaseMessaging::class, isInAndroidSdk = false)
class FirebaseMessagingStandIn {

    /** This install's registration token. */
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(token())

    companion object {
        private const val PREFERENCES = "fcm_stand_in"
        private const val KEY_TOKEN = "token"

        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseMessaging = Shadow.newInstanceOf(FirebaseMessaging::class.java)

        /** The token FCM gave this app install (made on the first ask). */
        fun token(): String {
            val preferences = RuntimeEnvironment.getApplication().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            return preferences.getString(KEY_TOKEN, null)
                ?: "fcm-${UUID.randomUUID()}".also { preferences.edit().putString(KEY_TOKEN, it).commit() }
        }
    }
}
