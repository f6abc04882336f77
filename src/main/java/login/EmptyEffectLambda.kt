package login

import pl.ixdavia.android.lokalnie.login.presentation.model.LoginEffects as LoginEffect
import login2.LoginViewState

/**
 * Ignores the view state; every call yields LoginEffect.Idle.
 */
object EmptyEffectLambda : (LoginViewState) -> LoginEffect {
    override fun invoke(viewState: LoginViewState): LoginEffect {
        return LoginEffect.Idle
    }
}
