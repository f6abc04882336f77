/*
 * Creates the thank-you page view model. It reads the transaction id from the fragment's
 * arguments, which throws if they are absent, and delegates to the fragment's own
 * viewModelFactory. The result is cast to the requested type T.
 */
package thankyoupage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageFragment

class ThankYouPageViewModelFactory(
  private val fragment: ThankYouPageFragment,
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(
    modelClass: Class<T>,
  ): T {
    return ThankYouPageFragmentArgs.fromBundle(fragment.requireArguments()).transactionId.let { transactionId ->
      fragment.viewModelFactory.create(transactionId)
    } as T
  }
}
