/*
 * Handles activity results and task completions for the social login and SMS code screens,
 * choosing its behaviour by requestType. For a Google sign-in result it reads the account's ID
 * token and launches GoogleLoginAction in the view model's scope, sending API failures to
 * handleLoginError. For an SMS result it takes the first one-time code match from the message and
 * stores it through verificationCodeData.setValue. As a task Continuation it copies the task's
 * outcome into the TaskCompletionSource held as target.
 */
package app.sociallogin.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.login.analytics.SocialLoginType
import app.login.analytics.LoginEvent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import credentials.login.ONE_TIME_CODE_REGEX
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.credentials.presentation.VerificationCodeReceiver

/**
 * One class serves two callback roles. What target must be depends on the role and on
 * requestType, and a mismatched pairing fails with ClassCastException.
 */
class ActivityResultHandler(private val target: Any, private val requestType: Int) : ActivityResultCallback<ActivityResult>, Continuation<Any?, Any?> {
    override fun onActivityResult(result: ActivityResult) {
        // requestType decides the cast: 0 expects a SocialLoginFragment, and any
        // other value a VerificationCodeReceiver.
        when (requestType) {
            0 -> {
                val fragment: SocialLoginFragment = target as SocialLoginFragment
                try {
                    // getResult throws ApiException when sign-in failed, so a failure skips the
                    // login action entirely; a null account passes through as a null idToken.
                    val account: GoogleSignInAccount? = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
                    val viewModel: SocialLoginViewModel = fragment.socialLoginViewModel
                    val idToken: String? = account?.idToken
                    viewModel.eventTracker.track(LoginEvent.ErrorShownEvent)
                    // The login runs in viewModelScope, so it is cancelled together with the view
                    // model, not with the fragment.
                    viewModel.viewModelScope.launch { GoogleLoginAction(viewModel, idToken).run() }
                } catch (e: ApiException) {
                    // 12501: the user cancelled the sign-in
                    if (e.statusCode != 12501)
                        // Any other status code is reported as a Google login error, and the
                        // return ends the callback in both cases.
                        fragment.socialLoginViewModel.handleLoginError(e, SocialLoginType.Google)
                    return
                }
                return
            }

            else -> {
                val receiver: VerificationCodeReceiver = target as VerificationCodeReceiver
                // Results that are not RESULT_OK are ignored, and verificationCodeData keeps its
                // previous value.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // A missing message extra is treated as empty text, so no code is found in
                        // it.
                        val smsMessage: String = (data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") ?: "")
                        val oneTimeCodeRegex: Regex = ONE_TIME_CODE_REGEX

                        val matchResult = oneTimeCodeRegex.find(smsMessage)

                        if (matchResult != null) {
                            // Only the first match is used: if the message holds two codes, the
                            // earlier one is stored.
                            val code: String = matchResult.value
                            receiver.verificationCodeData.setValue(code)
                        }
                    }
                }
                return
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val successful = task.isSuccessful
        val taskSource: TaskCompletionSource<Any?> = target as TaskCompletionSource<Any?>
        if (!successful) {
            // A failed task with no exception leaves taskSource uncompleted.
            if (task.exception != null)
                taskSource.setException(task.exception!!)
        } else
            taskSource.setResult(task.result)
        // The return value is null, and the outcome reaches callers only through taskSource.
        return null
    }
}
