/*
 * Routes one View click to a screen chosen by the integer action fixed at construction. Each
 * branch casts target to the type that action expects. It then either calls a method on the target
 * or passes an effect, launch or action to the target's view model, in a scope taken from that
 * same view model.
 */
package app.filters

import android.view.View
import address.map.viewmodel.HideLoadingEffect
import app.drararix.viewmodel.UpdatePhoneNumberShownState
import app.filters.adapter.LocationViewHolder
import app.listing.search.ResetBasicFiltersUpdate
import app.zenrerix.sheets.HowToDescribeOfferSheet
import app.ui.text.CommonUtils
import filters.choice.ToChoiceResult
import pl.ixdavia.android.lokalnie.filters.presentation.FiltersFragment
import pl.ixdavia.android.lokalnie.filters.presentation.choice.ChoiceFragment
import pl.ixdavia.android.lokalnie.form.map.presentation.AddressMapActivity
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.DraraRixFragment
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment

/**
 * target must match action: 0 FiltersFragment, 1 ChoiceFragment, 2 ListingFragment, 3
 * LocationViewHolder, 4 AddressMapActivity, 5 DraraRixFragment; a mismatch throws
 * ClassCastException only when the view is clicked.
 */
class ActionClickListener(
  private val target: Any,
  private val action: Int
) : View.OnClickListener {
  
  /**
   * Any action outside 0 to 5, negatives included, falls to the last branch and calls r() on a
   * HowToDescribeOfferSheet.
   */
  override fun onClick(v: View) {
    // action selects which screen's handler runs for the given target
    when (action) {
      0 -> (target as FiltersFragment).close()
      1 -> {
        val viewModel = (target as ChoiceFragment).viewModel
        viewModel.sendEffect(CommonUtils.viewModelScope(viewModel), ToChoiceResult)
      }
      2 -> (target as ListingFragment).viewModel.actions.send(ResetBasicFiltersUpdate)
      3 -> (target as LocationViewHolder).onItemClick()
      4 -> {
        val viewModel = (target as AddressMapActivity).viewModel
        viewModel.sendEffect(CommonUtils.viewModelScope(viewModel), HideLoadingEffect(viewModel))
      }
      5 -> {
        val viewModel = (target as DraraRixFragment).viewModel
        viewModel.launch(CommonUtils.viewModelScope(viewModel), UpdatePhoneNumberShownState(viewModel, null))
      }
      else -> (target as HowToDescribeOfferSheet).r()
    }
  }
}
