package presentation

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import hilt.ActivityInjection

/**
 * Hilt-style base of the form host (FormActivity): makes the activity component once and injects the activity when its
 * context becomes available.
 */
abstract class BaseFormActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    private val injection = ActivityInjection(this)

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun componentManager(): ActivityComponentManager = injection.componentManager()

    override fun generatedComponent(): Any = injection.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    protected fun inject() {
        if (injection.firstInjection()) (generatedComponent() as FormActivityInjector).injectFormActivity(this)
    }
}

/** The activity component's injection of the form host's fields. */
interface FormActivityInjector {
    fun injectFormActivity(formActivity: BaseFormActivity)
}
