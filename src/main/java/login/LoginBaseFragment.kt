package login

import pl.ixdavia.android.lokalnie.login.presentation.LoginFormFragment
import pl.ixdavia.android.lokalnie.uilogin.R

/**
 * Hilt-style base of LoginFormFragment (layout fragment_login); the fragment component fills it
 * through [LoginFormFragmentInjector].
 */
abstract class LoginBaseFragment : InjectingFragment(R.layout.fragment_login) {
    override fun injectInto(component: Any) {
        (component as LoginFormFragmentInjector).inject(this as LoginFormFragment)
    }
}

/**
 * What the fragment component must implement for LoginFormFragment
 * (FeatureComponentBase: `override fun inject(loginFormFragment: LoginFormFragment) = injectLoginFormFragment(loginFormFragment)`).
 */
interface LoginFormFragmentInjector {
    fun inject(loginFormFragment: LoginFormFragment)
}
