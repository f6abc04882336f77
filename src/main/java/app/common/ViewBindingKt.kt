package app.common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import pl.ixdavia.android.lokalnie.core.bindings.FragmentViewBindingDelegate

/**
 * The fragment's view binding made by viewBindingFactory from its view, for the fragment's view lifetime (the form
 * the screens call; UtilsKt's copy in this package is an R8-merged utility bag that stays out of the build).
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(this, viewBindingFactory)
