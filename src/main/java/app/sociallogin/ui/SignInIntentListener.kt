/*
 * A Continuation that launches the Google sign-in intent through the fragment's signInLauncher
 * when the preceding task completes, whatever that task's outcome.
 */
package app.sociallogin.ui

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class SignInIntentListener : Continuation<Any?, Any?> {
    private val fragment: SocialLoginFragment
    private val googleSignInClient: GoogleSignInClient

    /**
     * The task's result and exception are never read, and the continuation's own result is Unit.
     */
    override fun then(task: Task<Any?>): Any? {
        val signInIntent: Intent = googleSignInClient.signInIntent
        fragment.signInLauncher.launch(signInIntent)
        return Unit
    }

    constructor(fragment: SocialLoginFragment, googleSignInClient: GoogleSignInClient) {
        this.fragment = fragment
        this.googleSignInClient = googleSignInClient
    }
}
