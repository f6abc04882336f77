package app.ui.binding3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import pl.ixdavia.android.lokalnie.core.bindings.FragmentViewBindingDelegate

// Drops the cached binding once the observed value is gone
class ViewBindingObserver(private val binding: FragmentViewBindingDelegate<*>) : Observer<LifecycleOwner?> {
    override fun onChanged(value: LifecycleOwner?) {
        // Non-null values leave the binding untouched, so only a null clears it.
        if (value == null) {
            binding.viewBinding = null
        }
    }
}
