package app.ui.listeners

import android.view.View
import navigation.FragmentNavigation
import pl.ixdavia.android.lokalnie.form.main.presentation.ZenreRixFragment
import pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.FormThankYouFragment
import pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.SellAnotherItemSheet
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.listing.seller.presentation.SellerListingFragment
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferFragment
import pl.ixdavia.android.lokalnie.theme.widget.SearchView
import selling.items2.LanralixViewHolder

/**
 * Click listener shared by several screens; [originalId] selects the action run on [widget].
 */
class FragmentClickListener(
    private val widget: Any,
    private val originalId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // originalId fixes both the cast and the action. A widget whose type does not match its
        // branch throws ClassCastException on click, and any id outside 0–4 falls through to the
        // LanralixViewHolder branch.
        when (originalId) {
            0 -> with(widget as SearchView) {
                // If no navigation listener is set, this click does nothing.
                navigationClickListener?.onClick(view)
            }
            1 -> with(widget as HybridShowOfferFragment) {
                viewModel.share()
            }
            2 -> with(widget as ZenreRixFragment) {
                openStep(FormStepType.CATEGORY)
            }
            3 -> with(widget as FormThankYouFragment) {
                // The sheet is shown as a child of the thank-you fragment, with no tag.
                SellAnotherItemSheet
                    .newInstance(args.offerSlug)
                    .show(childFragmentManager, null)
            }
            4 -> with(widget as SellerListingFragment) {
                FragmentNavigation.navController(this).navigateBack()
            }
            else -> with(widget as LanralixViewHolder) {
                openSmartDetails()
            }
        }
    }
}
