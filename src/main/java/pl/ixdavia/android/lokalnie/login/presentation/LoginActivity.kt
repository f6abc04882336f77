/*
 * Hosts the login screen. On creation it inflates its layout, shows the login form fragment,
 * starts the verification code receiver and then subscribes to the shared LoginViewModel. State
 * updates drive the progress indicator, and a ShowSecondFactor effect pushes the second-factor
 * fragment on top.
 */
package pl.ixdavia.android.lokalnie.login.presentation

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.auth2.CredentialSource
import fragments.showFragment
import javax.inject.Inject
import login.BaseLoginActivity
import login.LoginViewModelFactory as LoginViewModelProviderFactory
import pl.ixdavia.android.lokalnie.credentials.presentation.VerificationCodeReceiver
import pl.ixdavia.android.lokalnie.login.presentation.model.LoginEffects
import login2.LoginViewState
import pl.ixdavia.android.lokalnie.uilogin.databinding.ActivityLoginBinding
import brironor.observeEffectsOnActivity
import brironor.observeStateOnActivity
import app.ui.fragment.SecondFactorFragment
import kotlin.LazyThreadSafetyMode

class LoginActivity : BaseLoginActivity() {

    @Inject
    lateinit var viewModelFactory: LoginViewModel.Factory

    @Inject
    lateinit var credentialSource: CredentialSource

    /**
     * Inflated on first access, which is setContentView in onCreate; there is no locking because
     * it is only touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityLoginBinding.inflate(layoutInflater) }

    @Inject
    lateinit var verificationCodeReceiver: VerificationCodeReceiver

    /**
     * Created here with the imported factory; the form fragment's activityViewModels call passes
     * no factory, so it reuses this instance.
     */
    private val viewModel by viewModels<LoginViewModel> { LoginViewModelProviderFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        showFragment(
            LoginFormFragment(),
            "LoginFormFragment",
            false,
            false
        )
        verificationCodeReceiver.startReceiving()
        observeStateOnActivity(viewModel, ::render)
        observeEffectsOnActivity(viewModel, ::react)
    }

    private fun render(viewState: LoginViewState) {
        // The indicator is visible exactly while the state's progress flag is true.
        binding.activityLoginProgress.isVisible = viewState.progress
    }

    private fun react(effect: LoginEffects) {
        // Any other effect is ignored here.
        if (effect == LoginEffects.ShowSecondFactor) {
            showFragment(
                SecondFactorFragment(),
                null,
                true,
                true
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
