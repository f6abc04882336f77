package credentials.login

import pl.ixdavia.android.lokalnie.uilogin.R
import login.InjectingFragment

/**
 * Hilt-style base of CredentialsLoginFragment (layout fragment_credentials_login); the fragment
 * component fills it through [CredentialsLoginFragmentInjector].
 */
abstract class MinIntrinsicWidthFn : InjectingFragment(R.layout.fragment_credentials_login) {
    override fun injectInto(component: Any) {
        (component as CredentialsLoginFragmentInjector).inject(this as CredentialsLoginFragment)
    }
}

/**
 * What the fragment component must implement for CredentialsLoginFragment
 * (FeatureComponentBase: `override fun inject(credentialsLoginFragment: CredentialsLoginFragment) = injectCredentialsLoginFragment(credentialsLoginFragment)`).
 */
interface CredentialsLoginFragmentInjector {
    fun inject(credentialsLoginFragment: CredentialsLoginFragment)
}
