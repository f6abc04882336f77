/*
 * Builds the login form. It sets up the toolbar's back action, places the credentials, one-click
 * and social login fragments into their containers, and renders regulations from the view model it
 * shares with the host activity. Each state update rebinds the regulations view using the current
 * context and a custom-tabs launcher tied to this fragment's lifecycle.
 */
package pl.ixdavia.android.lokalnie.login.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import childfragments.showChildFragment
import credentials.login.CredentialsLoginFragment
import customtabs.CustomTabsLauncherFactory
import javax.inject.Inject
import login.LoginBaseFragment
import app.login2.OneClickLoginFragment
import login2.LoginViewState
import pl.ixdavia.android.lokalnie.uilogin.R
import pl.ixdavia.android.lokalnie.uilogin.databinding.FragmentLoginBinding
import brironor.observeStateOnFragment
import regulationsui.bindRegulations
import app.sociallogin.ui.SocialLoginFragment
import viewbinding.viewBinding

class LoginFormFragment : LoginBaseFragment() {

    private val binding by viewBinding(FragmentLoginBinding::bind)

    @Inject
    lateinit var customTabsLauncherFactory: CustomTabsLauncherFactory

    /**
     * Created on the first render and bound to the fragment's lifecycle rather than the view's.
     */
    private val customTabsLauncher by lazy { customTabsLauncherFactory.create(lifecycle) }

    private val viewModel by activityViewModels<LoginViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back navigation goes through the dispatcher, so any registered back callbacks run before
        // the default handling.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // After recreation the fragment manager restores the child fragments itself, so adding
        // them again would stack duplicates.
        if (savedInstanceState == null) {
            showChildFragment(
                R.id.loginFormCredentials,
                CredentialsLoginFragment(),
                CREDENTIALS_FRAGMENT_TAG
            )
            showChildFragment(
                R.id.loginFormOneClick,
                OneClickLoginFragment(),
                ONE_CLICK_FRAGMENT_TAG
            )
            showChildFragment(
                R.id.loginFormSocial,
                SocialLoginFragment(),
                SOCIAL_LOGIN_FRAGMENT_TAG
            )
        }
        observeStateOnFragment(viewModel, ::render)
    }

    private fun render(viewState: LoginViewState) {
        bindRegulations(
            viewState.regulations,
            requireContext(),
            customTabsLauncher,
            binding.regulations
        )
    }

    companion object {
        private const val CREDENTIALS_FRAGMENT_TAG = "CredentialsLoginFragment"
        private const val ONE_CLICK_FRAGMENT_TAG = "OneClickLoginFragment"
        private const val SOCIAL_LOGIN_FRAGMENT_TAG = "SocialLoginFragment"
    }
}
