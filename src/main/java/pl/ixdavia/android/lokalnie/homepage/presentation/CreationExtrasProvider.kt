/*
 * Supplies creation extras for building a ViewModel, taken from the lazily resolved owner when it
 * offers defaults.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val ownerValue = owner.value
        return if (ownerValue is HasDefaultViewModelProviderFactory) {
            ownerValue.defaultViewModelCreationExtras
        } else {
            // Owners without default factory support get no extras at all.
            CreationExtras.Empty
        }
    }
}
