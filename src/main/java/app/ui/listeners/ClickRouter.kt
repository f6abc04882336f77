/*
 * Maps a click to one of nine actions chosen by the id set at construction. Each action casts the
 * stored data to the screen, view holder or function it needs. The actions submit a search, retry
 * loading an offer, open the photo step of a form, run a plain function, share an item URL,
 * request a verification code, open details or settings from a list item, or navigate up from the
 * orders screen. Every id above 7 goes to the settings action.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.ui.fragment.SecondFactorFragment
import app.ui.fragment.SendVerificationCode
import app.more.items.CardViewHolder
import pl.ixdavia.android.lokalnie.form.main.presentation.ZenreRixFragment
import pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.FormThankYouFragment
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.orders.presentation.OrdersFragment
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferFragment
import pl.ixdavia.android.lokalnie.theme.widget.SearchView
import selling.items2.SmartViewHolder

/**
 * A mismatched id and data type fails with ClassCastException only when the view is clicked.
 */
internal class ClickRouter(private val data: Any, private val id: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val searchView = data as SearchView
                // With no listener set the click does nothing; the phrase is read at click time,
                // not when the listener was built.
                searchView.submitSearchListener?.onSubmit(searchView.searchPhrase)
            }
            1 -> {
                val fragment = data as HybridShowOfferFragment
                val viewModel = fragment.showOfferViewModel
                viewModel.launchWithState(viewModel.viewModelScope) { viewModel.dispatch(RetryProvider) }
            }
            2 -> {
                val fragment = data as ZenreRixFragment
                fragment.openStep(FormStepType.PHOTO_NAME_DESCRIPTION)
            }
            3 -> {
                (data as Function0<Unit>).invoke()
            }
            4 -> {
                val fragment = data as FormThankYouFragment
                // Builds an ACTION_SEND intent carrying the item URL as plain text and wraps it in
                // a chooser with no title, so the system picker is shown every time.
                val intent = Intent()
                intent.action = "android.intent.action.SEND"
                intent.putExtra("android.intent.extra.TEXT", fragment.args.itemUrl)
                intent.type = "text/plain"
                fragment.startActivity(Intent.createChooser(intent, null))
            }
            5 -> {
                val fragment = data as SecondFactorFragment
                // The event is tracked before the code request is launched, so it is recorded
                // whatever the request's outcome.
                fragment.viewModel.analytics.track(AnalyticsEvent.OpenEvent)
                val viewModel = fragment.viewModel
                viewModel.launchInViewModelScope { dispatch(SendVerificationCode(viewModel)) }
            }
            6 -> {
                val viewHolder = data as SmartViewHolder
                viewHolder.openLanralixDetails()
            }
            7 -> {
                val fragment = data as OrdersFragment
                fragment.findNavController().navigateUp()
            }
            else -> {
                val viewHolder = data as CardViewHolder
                viewHolder.openSettings()
            }
        }
    }
}
