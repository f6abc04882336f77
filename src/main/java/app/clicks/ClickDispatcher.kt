/*
 * Routes a view click to one of several screen actions. The integer kind given at construction
 * picks the branch, and the stored target is cast to the type that branch expects. Most branches
 * take a view model, get its scope from ViewModelScopes and dispatch or launch work there. Kind 5
 * restores the previous quantity and then dismisses its dialog, and any kind other than 0 to 5
 * falls through to a stories click. A kind paired with a target of the wrong type is not caught at
 * construction; it fails with a ClassCastException on the first click.
 */
package app.clicks

import android.view.View
import app.drararix.viewmodel.SetPreviousQuantityAction
import kotlinx.coroutines.launch
import app.listing.search.ClearFilterListUpdate
import app.more.items.StoriesRowHolder
import pl.ixdavia.android.lokalnie.form.main.presentation.ZenreRixFragment
import pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.DismissEffectLambda
import pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.SellAnotherItemSheet
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.QuantityChangeConfirmationDialog
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import pl.ixdavia.android.lokalnie.listing.seller.presentation.SellerListingFragment
import pl.ixdavia.android.lokalnie.sorting.presentation.SortingFragment
import brironor.ReduxViewModel
import scopes.ViewModelScopes
import seller.SortingEffectSetter

class ClickDispatcher(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * The clicked view is ignored, so only target and kind decide what happens.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val viewModel = (target as ZenreRixFragment).viewModel
                // The suspend block built by zenreRixContinuation runs as a coroutine in the view
                // model's scope, not the fragment's.
                ViewModelScopes.scopeOf(viewModel).launch(block = zenreRixContinuation(viewModel))
            }
            // This branch sends the update through the view model's updates channel, not through
            // dispatch with a scope.
            1 -> { val f = target as ListingFragment; f.viewModel.updates.dispatch(ClearFilterListUpdate) }
            2 -> {
                val viewModel = (target as SellAnotherItemSheet).viewModel
                viewModel.dispatch(ViewModelScopes.scopeOf(viewModel), DismissEffectLambda)
            }
            3 -> {
                val viewModel = (target as SellerListingFragment).listingViewModel
                viewModel.dispatch(ViewModelScopes.scopeOf(viewModel), SortingEffectSetter)
            }
            4 -> { val f = target as SortingFragment; Ib.k_2.p(f).r() }
            5 -> {
                val d = target as QuantityChangeConfirmationDialog
                val viewModel = d.viewModel
                val scope = ViewModelScopes.scopeOf(viewModel)
                // The action is launched in the view model's scope before d.dismiss() is called.
                // The work is therefore tied to the view model and not to the dialog.
                viewModel.launchAction(
                    scope,
                    ReduxViewModel.DispatchLambda(scope, SetPreviousQuantityAction(viewModel, null)),
                )
                d.dismiss()
            }
            else -> (target as StoriesRowHolder).onStoriesClick()
        }
    }
}
