/*
 * Gives the fragment from OwnerFragmentProvider as a ViewModelStoreOwner, so callers get that
 * fragment as store owner.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.ViewModelStoreOwner

class ParentViewModelStoreOwnerProvider(
    private val provider: OwnerFragmentProvider,
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return provider()
    }
}
