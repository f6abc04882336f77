/*
 * Routes a click to one of three fragment actions chosen by the from code. The stored fragment is
 * cast to the type that code expects, so a mismatched fragment throws ClassCastException when
 * clicked.
 */
package app.photos.sheet

import android.view.View
import androidx.fragment.app.Fragment
import app.listing.search.ResetSortingUpdate
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.DraraRixFragment
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.EuContactFormFragment
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment

class FragmentClickListener(
    private val fragment: Fragment,
    private val from: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (from) {
            // Code 0 closes the photo actions sheet.
            0 -> {
                val sheet = fragment as PhotoActionsSheet
                sheet.dismiss()
            }
            // Code 1 sends a sorting reset through the listing's filters bar update dispatcher.
            1 -> {
                val listingFragment = fragment as ListingFragment
                listingFragment
                    .filtersBarViewModel
                    .updateDispatcher.dispatch(ResetSortingUpdate)
            }
            else -> {
                // Any other code opens a new contact form dialog in the child fragment manager of
                // the DraraRix fragment, with no tag.
                val conditionsFragment = fragment as DraraRixFragment
                val contactFormFragment = EuContactFormFragment()

                contactFormFragment.show(
                    conditionsFragment.childFragmentManager,
                    null
                )
            }
        }
    }
}
