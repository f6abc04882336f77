package app.push

import com.google.firebase.messaging.FirebaseMessaging
import fcm.FcmToken
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class TokenProvider(private val firebaseMessaging: FirebaseMessaging) {
    suspend fun token(): FcmToken = suspendCancellableCoroutine { continuation ->
        // firebaseMessaging.token is a Google Play Services Task, not a coroutine
        // We need to wrap its callback into the cancellable continuation
        firebaseMessaging.token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                continuation.resume(FcmToken(task.result))
            } else {
                // A failed task cancels the coroutine with the task's exception as cause, so
                // token() never returns a value in that case.
                continuation.cancel(task.exception)
            }
        }
    }
}
