package app.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.more.presentation.MoreFragment

class MoreViewModelFactory(
    private val fragment: MoreFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and whatever adapterFactory builds is cast to T. The !! throws if the
        // package has no version name.
        return fragment.adapterFactory.create(
            version = fragment.requireContext()
                .packageManager
                .getPackageInfo(fragment.requireContext().packageName, 0)
                .versionName!!
        ) as T
    }
}
