/*
 * Creates the form fragment's view model by delegating to the fragment's vmFactory. It passes the
 * form configuration and the entry source tag read from the fragment's navigation arguments. The
 * requested class is ignored, and the result is cast to T.
 */
package app.clicks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.form.main.presentation.ZenreRixFragment
import pl.ixdavia.android.lokalnie.form.main.presentation.ZenreRixFragmentArgs

class ZenreRixViewModelFactory(private val fragment: ZenreRixFragment) :
    ViewModelProvider.Factory {
    /**
     * requireArguments throws if the fragment has no arguments, so create must run only after they
     * are set.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        fragment.vmFactory.create(
            fragment.formConfiguration,
            ZenreRixFragmentArgs.fromBundle(fragment.requireArguments()).entrySourceTag,
        ) as T
}
