package app.pickuppoint.search

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import hilt.FragmentInjection
import pl.ixdavia.android.lokalnie.pickuppoint.addresssearch.presentation.AddressSearchFragment

/**
 * Hilt-style base of the pickup-point map's address search (a full-screen DialogFragment): wraps the context so views
 * resolve the fragment component, injects the fragment once on attach through [AddressSearchInjector], and hands its
 * view models the injected factory.
 */
abstract class SearchFragmentBase(@LayoutRes layout: Int) : DialogFragment(layout), GeneratedComponentManagerHolder {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val injection = FragmentInjection(this)

    override fun componentManager(): FragmentComponentManager = injection.componentManager()

    override fun generatedComponent(): Any = injection.generatedComponent()

    override fun getContext(): Context? = injection.getContext(super.getContext())

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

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
        if (injection.attach(super.getContext())) (generatedComponent() as AddressSearchInjector).injectAddressSearchFragment(this as AddressSearchFragment)
    }
}

/** The fragment component's injector of the pickup-point map's address search. */
interface AddressSearchInjector {
    fun injectAddressSearchFragment(addressSearchFragment: AddressSearchFragment)
}
