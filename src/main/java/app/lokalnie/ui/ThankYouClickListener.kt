/*
 * Runs one of several click actions, chosen by an integer id given at construction, on a target
 * stored as Any and cast to the type each branch needs. Most branches call straight into a
 * fragment, dialog, view holder or view model. Two start suspend work in the view model's own
 * coroutine scope, so it keeps running after the click handler returns and is cancelled when that
 * view model is cleared.
 */
package app.lokalnie.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.SecondFactorEvent
import app.search.suggestions.ClearHistoryViewHolder
import app.ui.fragment.SecondFactorFragment
import kotlinx.coroutines.launch
import oneclick.login.OneClickAccountChooserViewModel
import oneclick.login.OneClickLoginSheet
import pl.ixdavia.android.lokalnie.form.main.presentation.NoLongerValidParametersDialogFragment
import pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.FormThankYouFragment
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferFragment
import selling.items2.SmartViewHolder

// Shared click listener; [id] selects which action is run on [target].
private class ThankYouClickListener(private val target: Any, private val id: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Ids above 5 all reach the smart-details branch; a target of the wrong type throws
        // ClassCastException when clicked.
        when (id) {
            0 -> (target as HybridShowOfferFragment).showOfferViewModel.showContactReasons()
            1 -> (target as NoLongerValidParametersDialogFragment).dismiss()
            2 -> (target as ClearHistoryViewHolder).clearHistory()
            3 ->
                with(target as FormThankYouFragment) {
                    // The navigator builds the intent from the item URL in the fragment's
                    // arguments.
                    startActivity(navigator.openSecondFactorFragment(args.itemUrl))
                }
            4 ->
                with((target as SecondFactorFragment).viewModel) {
                    // The resend is tracked right away, before the SMS request is launched.
                    tracker.track(SecondFactorEvent.ResendSms)
                    viewModelScope.launch { resendSmsCode() }
                }
            5 ->
                with((target as OneClickLoginSheet).accountChooserViewModel.value as OneClickAccountChooserViewModel) {
                    viewModelScope.launch { loginWithOneClick() }
                }
            else -> (target as SmartViewHolder).openSmartDetails()
        }
    }
}
