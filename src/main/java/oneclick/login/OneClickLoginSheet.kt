/*
 * Bottom sheet that offers one-click login. It labels its button with an optional username
 * argument and starts the login through the activity-scoped OneClickAccountChooserViewModel. It
 * renders two states: the chooser's progress drives the button and the close control, and
 * LoginViewModel's regulations drive the terms text. A successful login effect finishes the host
 * activity with a result, and an error effect shows a message.
 */
package oneclick.login

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import viewbinding.viewBinding
import app.links.LifecycleObserverFactory
import analytics.events.AnalyticsEvent2
import app.messages.showMessage
import app.oneclick2.OneClickAccountChooserEffects
import app.oneclick2.OneClickAccountChooserEffects.LoginSuccessful
import app.oneclick2.OneClickAccountChooserEffects.ShowError
import app.oneclick2.OneClickAccountChooserViewState
import app.terms.bindRegulations
import login2.LoginViewState
import pl.ixdavia.android.lokalnie.login.presentation.LoginViewModel
import pl.ixdavia.android.lokalnie.uilogin.R
import pl.ixdavia.android.lokalnie.uilogin.databinding.BottomSheetOneClickLoginBinding
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment

class OneClickLoginSheet : BottomSheetFragment() {

    private val binding by viewBinding(BottomSheetOneClickLoginBinding::bind)

    /**
     * This must be assigned before customTabsLauncher is first read, which happens in the
     * LoginViewState render. Otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var customTabsLauncherFactory: LifecycleObserverFactory

    /**
     * The launcher is created once, on first access, and is bound to the fragment's lifecycle.
     */
    private val customTabsLauncher by lazy {
        customTabsLauncherFactory.create(lifecycle)
    }

    /**
     * Both view models are scoped to the activity, so they outlive the sheet and are shared with
     * the activity's other fragments.
     */
    val accountChooserViewModel by activityViewModels<OneClickAccountChooserViewModel>()

    private val loginViewModel by activityViewModels<LoginViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.bottom_sheet_one_click_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument may be missing, giving null.
        val username = arguments?.getString(USER_ID_KEY)
        // A null or blank username, such as "  ", selects the plain label, and any other value is
        // formatted into the proceed label.
        binding.progressButton.setCurrentText(
            if (username.isNullOrBlank().not()) {
                getString(R.string.one_click_account_chooser_log_in_and_proceed, username)
            } else {
                getString(R.string.one_click_account_chooser_log_in)
            }
        )

        // The handlers of the merged click listeners (NavigationClickListener 2, ActionClickListener 4,
        // ThankYouClickListener 5), held here as the sheet's own lambdas.
        binding.imageView.setOnClickListener { closeClicked() }
        binding.button.setOnClickListener { closeClicked() }
        binding.progressButton.setOnClickListener { accountChooserViewModel.loginWithOneClick() }

        // Both render overloads are picked by state type, and the observers are registered after
        // the click listeners.
        observeStateOnFragment(accountChooserViewModel, ::render)
        observeStateOnFragment(loginViewModel, ::render)
        observeEffectsOnFragment(accountChooserViewModel, ::react)
    }

    private fun closeClicked() {
        // Tracked before the sheet is dismissed.
        accountChooserViewModel.analyticsTracker.dispatch(AnalyticsEvent2.CloseClicked)
        dismiss()
    }

    private fun render(state: OneClickAccountChooserViewState) = with(binding) {
        progressButton.setLoading(this@OneClickLoginSheet, state.progress)
        // Only the button is disabled while loading, so the close image still dismisses the sheet.
        button.isEnabled = state.progress.not()
    }

    private fun render(state: LoginViewState) = with(binding) {
        bindRegulations(
            state.regulations,
            requireContext(),
            customTabsLauncher,
            regulations
        )
    }

    /**
     * Used as an expression, this when must be exhaustive, so adding an effect type without a
     * branch fails to compile.
     */
    private fun react(effects: OneClickAccountChooserEffects): Unit = when (effects) {
        is ShowError -> showMessage(effects.message)
        LoginSuccessful -> {
            with(requireActivity()) {
                // The result goes to the host activity, which is then finished along with the
                // sheet.
                setResult(RESULT_OK, Intent().apply { putExtra(KEY_LOGIN_SUCCESSFUL, true) })
                finish()
            }
        }
    }

    companion object {

        /**
         * This is the argument key read in onViewCreated.
         */
        private const val USER_ID_KEY = "username"
        private const val KEY_LOGIN_SUCCESSFUL = "login_successful"
    }
}
