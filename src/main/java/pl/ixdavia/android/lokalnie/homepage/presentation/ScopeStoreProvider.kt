/*
 * Hands out the ViewModelStore of the owner held in the Lazy, resolving the owner when invoked.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ScopeStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
