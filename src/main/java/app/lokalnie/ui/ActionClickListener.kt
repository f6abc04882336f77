/*
 * Runs one of several click actions, chosen by an integer id fixed at construction, on a target
 * stored as Any. Each branch casts the target to the type its action needs, so one listener class
 * serves fragments, a sheet, a view holder and a plain callback.
 */
package app.lokalnie.ui

import android.view.View
import analytics.events.AnalyticsEvent2
import androidx.navigation.fragment.findNavController
import app.ui.fragment.SecondFactorFragment
import oneclick.login.OneClickLoginSheet
import oneclick.login.OneClickAccountChooserViewModel
import pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.FormThankYouFragment
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferFragment
import selling.items2.SmartViewHolder

// Shared click listener; [id] selects which action is run on [target].
private class ActionClickListener(private val target: Any, private val id: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Each id must be paired with a target of the matching type, or the cast throws
        // ClassCastException when the click happens rather than at construction; ids outside 0–4,
        // negatives included, all reach the smart-search branch.
        when (id) {
            0 -> (target as HybridShowOfferFragment).findNavController().navigateUp()
            1 -> (target as () -> Unit).invoke()
            2 -> (target as FormThankYouFragment).findNavController().navigateUp()
            3 ->
                (target as SecondFactorFragment)
                    .parentFragmentManager
                    .popBackStack()
            4 ->
                with(target as OneClickLoginSheet) {
                    (accountChooserViewModel.value as OneClickAccountChooserViewModel)
                        .tracker
                        .track(AnalyticsEvent2.CloseClicked)
                    // The sheet is dismissed only after the close event has been tracked.
                    dismiss()
                }
            else -> (target as SmartViewHolder).openSmartSearch()
        }
    }
}
