package login

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import hilt.InjectedActivity
import pl.ixdavia.android.lokalnie.login.presentation.LoginActivity

/**
 * Hilt-style base of LoginActivity: makes the activity component once and injects the activity
 * when its context becomes available (through hilt.InjectedActivity).
 */
abstract class BaseLoginActivity : InjectedActivity() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun injectInto(component: Any) = (component as LoginActivityInjector).inject(this as LoginActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
