package login

import pl.ixdavia.android.lokalnie.login.presentation.LoginActivity

/**
 * What the activity component must implement to fill LoginActivity's injected fields
 * (ActivityComponentBase: `override fun inject(activity: LoginActivity) = injectLoginActivity(activity)`).
 */
interface LoginActivityInjector {
    fun inject(activity: LoginActivity)
}
