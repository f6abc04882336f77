/*
 * The sheet's context, layout inflater and view-model factory all pass through one
 * FragmentInjection, which also decides when injection runs. Both onAttach overloads call inject,
 * because Fragment's Context overload also calls the Activity one when there is a host activity.
 * The boolean from attach keeps that double call from injecting twice.
 */
package oneclick.login

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import hilt.FragmentInjection

/**
 * Hilt-style base of OneClickLoginSheet: wraps the context so views resolve the fragment
 * component, and injects the sheet once on attach through [OneClickLoginSheetInjector].
 */
abstract class BottomSheetFragment : BottomSheetDialogFragment(), GeneratedComponentManagerHolder {

    private val injection = FragmentInjection(this)

    override fun componentManager(): FragmentComponentManager = injection.componentManager()

    override fun generatedComponent(): Any = injection.generatedComponent()

    override fun getContext(): Context? = injection.getContext(super.getContext())

    /**
     * Hilt's fragment factory wraps the default one, so Hilt view models can be built with
     * injected arguments.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Cloning the inflater lets views the sheet inflates see the wrapped context rather than the
     * host's.
     */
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
        // attach gets the unwrapped super.getContext(). Both casts throw ClassCastException if the
        // component is not a OneClickLoginSheetInjector or the subclass is not OneClickLoginSheet.
        if (injection.attach(super.getContext())) (generatedComponent() as OneClickLoginSheetInjector).inject(this as OneClickLoginSheet)
    }
}

/**
 * What the fragment component must implement for OneClickLoginSheet
 * (FeatureComponentBase: `override fun inject(oneClickLoginSheet: OneClickLoginSheet) = injectOneClickLoginSheet(oneClickLoginSheet)`).
 */
interface OneClickLoginSheetInjector {
    fun inject(oneClickLoginSheet: OneClickLoginSheet)
}
