/*
 * Casts the FragmentSupplier's fragment to ViewModelStoreOwner, which androidx Fragment
 * implements, and returns it.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerSupplier(private val source: FragmentSupplier) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return source.invoke() as ViewModelStoreOwner
    }
}
