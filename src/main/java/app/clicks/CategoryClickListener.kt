/*
 * Routes a view click, by kind code, to one of six actions on a target cast to the type that kind
 * expects. Any kind outside 0 to 4 falls to the sheet-dismiss branch.
 */
package app.clicks

import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.following.ui.FollowingListingFragment
import app.following.ui.HomepageCategoryResultListener
import categories.ui.CategoriesViewHolder
import app.listing.search.RetryEvent
import app.zenrerix.sheets.AboutDeliverySheet
import pl.ixdavia.android.lokalnie.form.main.presentation.RestoredZenreRixDialog
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import ui.error.ErrorState

public class CategoryClickListener(
    public val target: Any,
    public val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        (when (this.kind) {
            0 -> {
                val dialog = target as RestoredZenreRixDialog
                dialog.viewModel.clearCurrentDraft()
                dialog.dismiss()
            }
            1 -> { (target as ListingFragment).viewModel.events.post(RetryEvent) }
            2 -> {
                val fragment = target as FollowingListingFragment
                // The listener is registered under the same key that the deep link below passes as
                // result_request_key, so the categories result comes back through it. With no
                // parent fragment nothing is registered, but navigation still happens.
                fragment.parentFragment?.setFragmentResultListener(
                    "category_result_request_key",
                    HomepageCategoryResultListener(fragment)
                )
                val entryPoint: String? = null
                // entryPoint is always null, so string templating puts the literal text "null"
                // into entry_point.
                val uri = "alokalnie://categories/args?result_request_key=category_result_request_key&entry_point=$entryPoint".toUri()
                // The request carries only the URI, with no action or MIME type, and uses default
                // navigation options.
                fragment.findNavController().navigate(
                    NavDeepLinkRequest(uri, null, null),
                    NavOptions.Builder().build()
                )
            }
            3 -> { (target as CategoriesViewHolder).onClickAllCategories() }
            4 -> { (target as ErrorState).onButtonClicked() }
            else -> { (target as AboutDeliverySheet).dismiss() }
        })
    }
}
