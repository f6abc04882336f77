/*
 * Handles a third set of per-screen clicks chosen by the integer action, casting target to the
 * type each branch expects. The branches reset state, scroll a list, pick the current location or
 * open a sheet.
 */
package app.filters

import android.view.View
import address.map.viewmodel.SelectLocationAction
import app.list.scrollToTop
import app.filters.listing.ResetFiltersState
import app.listing.search.ResetFiltersUpdate
import app.zenrerix.sheets.AboutEuContactSheet
import app.zenrerix.sheets.HowToMakeGoodPhotosSheet
import app.ui.text.CommonUtils
import app.viewbinding.ChoiceBinding
import pl.ixdavia.android.lokalnie.filters.presentation.FiltersFragment
import pl.ixdavia.android.lokalnie.form.map.presentation.AddressMapActivity
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.DraraRixFragment
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import brironor.ReduxViewModel

class TertiaryClickListener(
  private val target: Any,
  private val action: Int
) : View.OnClickListener {
  
  override fun onClick(v: View) {
    // action selects which screen's handler runs for the given target
    when (action) {
      0 -> {
        val fragment = target as FiltersFragment
        fragment.binding.root.clearFocus()
        // This is fragment.viewModel, not the filtersViewModel that FiltersResultObserver updates.
        val viewModel = fragment.viewModel
        viewModel.updateState(CommonUtils.viewModelScope(viewModel), ResetFiltersState)
      }
      1 -> {
        // Here target is a ChoiceBinding rather than a fragment, and no view model is involved.
        val binding = target as ChoiceBinding
        scrollToTop(binding.choices)
      }
      2 -> (target as ListingFragment).viewModel.actions.send(ResetFiltersUpdate)
      3 -> {
        val activity = target as AddressMapActivity
        // Without a map or granted location permission the click does nothing, and no prompt is
        // shown.
        if (activity.map != null && activity.permissions.location.isGranted()) {
          val viewModel = activity.viewModel
          val scope = CommonUtils.viewModelScope(viewModel)
          val block = SelectLocationAction(viewModel, null, true)
          // Unlike the launch calls in the other listeners, the block is wrapped in a ScopedBlock
          // carrying the same scope before execute.
          viewModel.execute(scope, ReduxViewModel.ScopedBlock(scope, block))
        }
      }
      4 -> {
        val fragment = target as DraraRixFragment
        AboutEuContactSheet().y(fragment.childFragmentManager, null)
      }
      else -> (target as HowToMakeGoodPhotosSheet).r()
    }
  }
}
