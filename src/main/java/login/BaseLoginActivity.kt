package login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import hilt.ActivityInjection
import pl.ixdavia.android.lokalnie.login.presentation.LoginActivity

/**
 * Hilt-style base of LoginActivity: makes the activity component once and injects the activity
 * when its context becomes available.
 */
abstract class BaseLoginActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    private val injection = ActivityInjection(this)

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun componentManager(): ActivityComponentManager = injection.componentManager()

    override fun generatedComponent(): Any = injection.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    protected fun inject() {
        if (injection.firstInjection()) (generatedComponent() as LoginActivityInjector).inject(this as LoginActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
