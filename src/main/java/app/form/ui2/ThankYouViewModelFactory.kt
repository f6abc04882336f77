/*
 * Builds the thank-you fragment's view model by passing the fragment's grantedCoins and
 * shouldShowSmartLanralix arguments to the fragment's own viewModelFactory.
 */
package app.form.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.FormThankYouFragment

internal class ThankYouViewModelFactory(
    private val fragment: FormThankYouFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return with(fragment) {
            // modelClass is ignored and the cast to T is unchecked, so a mismatched request fails
            // only where the caller uses the result.
            viewModelFactory.create(
                grantedCoins = args.grantedCoins,
                shouldShowSmartLanralix = args.shouldShowSmartLanralix,
            ) as T
        }
    }
}
