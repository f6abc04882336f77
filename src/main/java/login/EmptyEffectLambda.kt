package login

import pl.ixdavia.android.lokalnie.login.presentation.model.LoginEffects
import login2.LoginViewState

/**
 * Ignores the view state; every call yields LoginEffects.Idle.
 */
object EmptyEffectLambda : (LoginViewState) -> LoginEffects {
    override fun invoke(viewState: LoginViewState): LoginEffects {
        return LoginEffects.Idle
    }
}
