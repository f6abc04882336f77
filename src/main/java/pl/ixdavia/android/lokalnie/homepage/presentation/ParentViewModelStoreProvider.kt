/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving that owner on the first call.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ParentViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
