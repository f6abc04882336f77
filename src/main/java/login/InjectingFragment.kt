package login

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import hilt.FragmentInjection

/**
 * Hilt-style fragment base shared by the login screens: wraps the context so views resolve the
 * fragment component, and injects the fragment once on attach through [injectInto].
 */
abstract class InjectingFragment(@LayoutRes layout: Int) : Fragment(layout), GeneratedComponentManagerHolder {

    private val injection = FragmentInjection(this)

    /** Casts the fragment component to this fragment's injector and injects. */
    protected abstract fun injectInto(component: Any)

    override fun componentManager(): FragmentComponentManager = injection.componentManager()

    override fun generatedComponent(): Any = injection.generatedComponent()

    override fun getContext(): Context? = injection.getContext(super.getContext())

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        injection.cloneInflater(super.onGetLayoutInflater(savedInstanceState))

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    private fun inject() {
        if (injection.attach(super.getContext())) injectInto(generatedComponent())
    }
}
