/*
 * Hosts Facebook and Google login buttons and maps the view model's state and effects to the
 * screen. For Facebook, a tap starts the SDK flow through a callback manager, onActivityResult
 * feeds that manager, and FacebookLoginCallback receives the outcome. It is registered in
 * onViewCreated and unregistered in onDestroy. For Google, a tap signs the previous account out,
 * then continues with SignInIntentListener, and results return through signInLauncher. A
 * LoginSuccess effect finishes the host activity with RESULT_OK.
 */
package app.sociallogin.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import viewbinding.viewBinding
import app.errors.ErrorDialogFragment
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import effects.SocialLoginEffects
import javax.inject.Inject
import pl.ixdavia.android.lokalnie.login.presentation.LoginViewModel
import pl.ixdavia.android.lokalnie.uilogin.databinding.FragmentSocialLoginBinding
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment
import tracking.FacebookTrackingSecrets

class SocialLoginFragment : BaseLoginFragment() {

    @Inject lateinit var facebookTrackingSecrets: FacebookTrackingSecrets
    @Inject lateinit var fallbackTrackingSecrets: FacebookTrackingSecrets

    /**
     * googleClientId reads this field; being lateinit, it must be assigned before the Google
     * button is tapped, or the read throws.
     */
    lateinit var loginEmail: String

    /** The Google sign-in client id (the injected string). */
    val googleClientId get() = loginEmail

    val facebookLoginSecrets get() = facebookTrackingSecrets

    val loginManager get() = sdkInstance

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Configure the SDK with the tracking credentials before it handles the result
        with(facebookTrackingSecrets) {
            FacebookSdk.setApplicationId(applicationId)
            FacebookSdk.setClientToken(clientToken)
        }

        // super runs first, then the callback manager gets the result so the registered
        // FacebookLoginCallback can react to it.
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    private val binding by viewBinding(FragmentSocialLoginBinding::bind)

    val socialLoginViewModel by viewModels<SocialLoginViewModel>()
    private val loginViewModel by activityViewModels<LoginViewModel>()

    private val sdkInstance: LoginManager by lazy { LoginManager.getInstance() }
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the fragment is created. Each result goes to a new ActivityResultHandler built with this
     * fragment and 0.
     */
    val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            ActivityResultHandler(this, 0).onActivityResult(result)
        }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the callback manager registered in onViewCreated from the shared LoginManager
        // instance.
        sdkInstance.unregisterCallback(callbackManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.facebookLoginButton.setOnClickListener {
            // Requests profile and email read permissions, and the outcome comes back through
            // onActivityResult.
            sdkInstance.logInWithReadPermissions(this, callbackManager, listOf("public_profile", "email"))
        }

        sdkInstance.registerCallback(callbackManager, FacebookLoginCallback(this))

        binding.googleLoginButton.setOnClickListener {
            // Signs the last Google account out first, so the account picker always shows
            // (ViewActionListener's kind 2, held here as the screen's own lambda).
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(googleClientId)
                .build()
            // A new client is built on each tap. SignInIntentListener gets the client, so it can
            // act after the sign-out completes.
            val client = GoogleSignIn.getClient(requireActivity(), options)
            // The unchecked cast only changes the sign-out task's static type, so that
            // SignInIntentListener can be passed to continueWith.
            @Suppress("UNCHECKED_CAST")
            (client.signOut() as Task<Any?>).continueWith(SignInIntentListener(this, client))
        }

        // Loading is pushed into the activity-scoped LoginViewModel rather than shown here, and
        // the Google button's visibility follows the state.
        observeStateOnFragment(
            viewModel = socialLoginViewModel,
            action = {
                loginViewModel.setLoadingState(it.isLoading)
                binding.googleLoginButton.isVisible = it.googleLoginVisible
            }
        )

        observeEffectsOnFragment(
            viewModel = socialLoginViewModel,
            action = {
                when (it) {
                    is SocialLoginEffects.ShowError -> {
                        // The dialog is shown through the child fragment manager with no tag, so
                        // repeated errors each add a dialog.
                        ErrorDialogFragment.newInstance(
                            message = it.message,
                            navigateAction = null
                        ).show(childFragmentManager, null)
                    }
                    SocialLoginEffects.ClearEffect -> {
                        // Clearing is forwarded to the activity-scoped view model.
                        loginViewModel.clearEffect()
                    }
                    SocialLoginEffects.LoginSuccess -> {
                        // The result is set before finish, so the caller receives RESULT_OK with
                        // login_successful set to true.
                        requireActivity().setResult(
                            Activity.RESULT_OK,
                            Intent().apply {
                                putExtra("login_successful", true)
                            }
                        )

                        requireActivity().finish()
                    }
                }
            }
        )
    }

    companion object
}
