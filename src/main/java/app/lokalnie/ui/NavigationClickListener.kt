/*
 * Runs one of several click actions, chosen by an integer id fixed at construction, on a target
 * stored as Any and cast per branch. The actions include navigating up, invoking a callback,
 * closing a one-click sheet with tracking, logging a user in, finishing the login screen's
 * activity and submitting an individual contact.
 */
package app.lokalnie.ui

import android.view.View
import analytics.events.AnalyticsEvent2
import androidx.navigation.fragment.findNavController
import oneclick.login.OneClickLoginSheet
import oneclick.login.OneClickAccountChooserViewModel
import pl.ixdavia.android.lokalnie.login.presentation.LoginFormFragment
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferFragment
import selling.items2.ButtonViewHolder
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.EuContactFormFragment

// Shared click listener; [id] selects which action is run on [target].
private class NavigationClickListener(private val target: Any, private val id: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // A target whose type does not match its id throws ClassCastException on click; every id
        // above 4 reaches the contact-form branch.
        when (id) {
            0 -> (target as HybridShowOfferFragment).findNavController().navigateUp()
            1 -> (target as () -> Unit).invoke()
            2 ->
                with(target as OneClickLoginSheet) {
                    (accountChooserViewModel.value as OneClickAccountChooserViewModel)
                        .tracker
                        .track(AnalyticsEvent2.CloseClicked)
                    // Dismissed only after the close event has been tracked.
                    dismiss()
                }
            3 -> (target as ButtonViewHolder).loginUser()
            // Finishes the whole hosting activity, not just the fragment.
            4 -> (target as LoginFormFragment).requireActivity().finish()
            else -> (target as EuContactFormFragment).viewModel.submitIndividualContact()
        }
    }
}
