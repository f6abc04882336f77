package app.sociallogin.ui

import actions.LoginActions
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.common.viewBinding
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

/**
 * The Facebook button and the Google button each start their own sign-in flow, and both flows
 * report to socialLoginViewModel.
 */
class SocialLoginFragment : BaseLoginFragment() {

    @Inject lateinit var facebookTrackingSecrets: FacebookTrackingSecrets
    @Inject lateinit var fallbackTrackingSecrets: FacebookTrackingSecrets

    lateinit var loginEmail: String

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Configure the SDK with the tracking credentials before it handles the result
        with(facebookTrackingSecrets) {
            FacebookSdk.setApplicationId(applicationId)
            FacebookSdk.setClientToken(clientToken)
        }

        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the callback registered in onViewCreated. Without this call, a
        // Facebook login started from this fragment never reaches FacebookLoginCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    private val binding by viewBinding(FragmentSocialLoginBinding::bind)

    private val socialLoginViewModel by viewModels<SocialLoginViewModel>()
    private val loginViewModel by activityViewModels<LoginViewModel>()

    /**
     * The same LoginManager and CallbackManager are used to register, start and unregister, so
     * each registration is matched by an unregister in onDestroy.
     */
    private val sdkInstance: LoginManager by lazy { LoginManager.getInstance() }
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    /**
     * AndroidX requires this to be registered before the fragment is started, so it is assigned
     * when the field is initialised rather than in a click handler.
     */
    private val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            SignInProcessor(this).handleSignIn(result)
        }

    override fun onDestroy() {
        super.onDestroy()
        sdkInstance.unregisterCallback(callbackManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.facebookLoginButton.setOnClickListener {
            sdkInstance.logInWithReadPermissions(this, callbackManager, listOf("public_profile", "email"))
        }

        sdkInstance.registerCallback(callbackManager, FacebookLoginCallback(this))

        binding.googleLoginButton.setOnClickListener {
            signInLauncher.launch(requireContext().googleSignInIntent())
        }

        // Loading state is forwarded to the activity-scoped LoginViewModel, which other fragments
        // of the same activity share.
        observeStateOnFragment(
            viewModel = socialLoginViewModel,
            onStateChanged = {
                loginViewModel.dispatchAction(LoginActions.LoginLoadingStateAction(it.isLoading))
                binding.googleLoginButton.isVisible = it.googleLoginVisible
            }
        )

        observeEffectsOnFragment(
            viewModel = socialLoginViewModel,
            onEffectEmitted = {
                when (it) {
                    is SocialLoginEffects.ShowError -> {
                        ErrorDialogFragment.newInstance(
                            message = it.message,
                            navigateAction = null
                        ).show(childFragmentManager, null)
                    }
                    SocialLoginEffects.ClearEffect -> {
                        loginViewModel.dispatchEffect(LoginActions.LoginClearEffectAction)
                    }
                    SocialLoginEffects.LoginSuccess -> {
                        // The result has to be set before finish() so the caller receives
                        // RESULT_OK together with the "login_successful" extra.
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
