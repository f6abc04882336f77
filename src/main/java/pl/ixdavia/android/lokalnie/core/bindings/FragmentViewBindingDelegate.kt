package pl.ixdavia.android.lokalnie.core.bindings

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.ui.binding3.ViewBindingObserver
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, bound on first read from the fragment's view and dropped when the
 * fragment's view goes away.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {

    var viewBinding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Observed for good (the LiveData is the fragment's own): a view destroyed while the fragment is stopped
                // must still drop its binding before the next view is made.
                fragment.viewLifecycleOwnerLiveData.observeForever(ViewBindingObserver(this@FragmentViewBindingDelegate))
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        viewBinding?.let { return it }
        return viewBindingFactory(thisRef.requireView()).also { viewBinding = it }
    }
}

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(this, viewBindingFactory)
