package login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import pl.ixdavia.android.lokalnie.login.presentation.LoginActivity

/**
 * Hilt-style base of LoginActivity: makes the activity component once and injects the activity
 * when its context becomes available.
 */
abstract class BaseLoginActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun componentManager(): ActivityComponentManager {
        componentManager?.let { return it }
        synchronized(componentManagerLock) {
            return componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    protected fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as LoginActivityInjector).inject(this as LoginActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
