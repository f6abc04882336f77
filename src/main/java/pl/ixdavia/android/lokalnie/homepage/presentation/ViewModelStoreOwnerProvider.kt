/*
 * Exposes the result of calling the FragmentProvider as a ViewModelStoreOwner, fetched anew on
 * each call.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: FragmentProvider,
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return provider()
    }
}
