/*
 * Sends a click to one of five actions, chosen by originalId. Each action first casts the stored
 * widget to the type it needs.
 */
package app.ui.listeners

import android.view.View
import app.more.items.LogoutViewHolder
import pl.ixdavia.android.lokalnie.form.main.presentation.ZenreRixFragment
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.listing.seller.presentation.SellerListingFragment
import pl.ixdavia.android.lokalnie.theme.widget.SearchView
import selling.items2.LanralixViewHolder

/**
 * Click listener shared by several screens; [originalId] selects the action run on [widget].
 */
class SecondaryFragmentClickListener(
    private val widget: Any,
    private val originalId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // An id outside 0–3 falls to the LogoutViewHolder branch. A widget that does not match its
        // branch's type throws ClassCastException on click.
        when (originalId) {
            0 -> with(widget as SearchView) {
                clearPhraseClickListener?.onClick(view)
                // The listener runs first, so it still sees the old text in editText.
                editText.text = null
            }
            1 -> with(widget as ZenreRixFragment) {
                openStep(FormStepType.PARAMETERS)
            }
            2 -> with(widget as SellerListingFragment) {
                sellerListingViewModel.share()
            }
            3 -> (widget as LanralixViewHolder).openLanralixDetails()
            else -> (widget as LogoutViewHolder).onLogout()
        }
    }

}
