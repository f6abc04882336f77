package thankyoupage

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewModelScope
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageFragment

/**
 * Back on the thank-you page sends the Back effect, as the top bar's arrow does (the fragment opens
 * the orders from it).
 */
internal class ThankYouPageBackCallback(private val fragment: ThankYouPageFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.viewModel.launchSetEffect(fragment.viewModel.viewModelScope, EmptyEffectReducer)
    }
}
