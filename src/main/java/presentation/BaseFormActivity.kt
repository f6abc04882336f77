package presentation

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import hilt.InjectedActivity

/**
 * Hilt-style base of the form host (FormActivity): makes the activity component once and injects the activity when its
 * context becomes available (through hilt.InjectedActivity).
 */
abstract class BaseFormActivity : InjectedActivity() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun injectInto(component: Any) = (component as FormActivityInjector).injectFormActivity(this)
}

/** The activity component's injection of the form host's fields. */
interface FormActivityInjector {
    fun injectFormActivity(formActivity: BaseFormActivity)
}
