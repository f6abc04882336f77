package app.sociallogin.ui

import login.InjectingFragment
import pl.ixdavia.android.lokalnie.uilogin.R

/**
 * Hilt-style base of SocialLoginFragment (layout fragment_social_login); the fragment component
 * fills it through [SocialLoginFragmentInjector].
 */
abstract class BaseLoginFragment : InjectingFragment(R.layout.fragment_social_login) {
    override fun injectInto(component: Any) {
        (component as SocialLoginFragmentInjector).inject(this as SocialLoginFragment)
    }
}

/**
 * What the fragment component must implement for SocialLoginFragment
 * (FeatureComponentBase: `override fun inject(socialLoginFragment: SocialLoginFragment) = injectSocialLoginFragment(socialLoginFragment)`).
 */
interface SocialLoginFragmentInjector {
    fun inject(socialLoginFragment: SocialLoginFragment)
}
