package login

import pl.ixdavia.android.lokalnie.login.presentation.model.LoginEffects as LoginEffect
import login2.LoginViewState

/**
 * Ignores the view state; every call yields LoginEffect.ShowSecondFactor (the login forms ask for
 * it when their login needs the second factor; LoginActivity then opens SecondFactorFragment).
 */
object EmptyEffectLambda : (LoginViewState) -> LoginEffect {
    override fun invoke(viewState: LoginViewState): LoginEffect {
        return LoginEffect.ShowSecondFactor
    }
}
