/*
 * Handles a second set of per-screen clicks, picking the handler by the integer action. Each
 * branch casts target to the type its action expects. The handlers close the filters, reset choice
 * state or clear listing filters. Others launch a location or email-shown job on a view model, or
 * call r() on a sheet.
 */
package app.filters

import android.view.View
import address.map.viewmodel.CreateLocationAction
import app.drararix.viewmodel.UpdateEmailShownState
import app.listing.search.ClearFiltersUpdate
import app.zenrerix.sheets.HowToMakeGoodPhotosSheet
import app.ui.text.CommonUtils
import filters.choice.ResetStateLambda
import pl.ixdavia.android.lokalnie.filters.presentation.FiltersFragment
import pl.ixdavia.android.lokalnie.filters.presentation.choice.ChoiceFragment
import pl.ixdavia.android.lokalnie.form.map.presentation.AddressMapActivity
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.DraraRixFragment
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment

/**
 * target must match action: 0 FiltersFragment, 1 ChoiceFragment, 2 ListingFragment, 3
 * AddressMapActivity, 4 DraraRixFragment, anything else HowToMakeGoodPhotosSheet; a mismatch
 * throws ClassCastException on click. From 3 on, the numbering differs from ActionClickListener.
 */
class SecondaryClickListener(
  private val target: Any,
  private val action: Int
) : View.OnClickListener {
  
  override fun onClick(v: View) {
    // action selects which screen's handler runs for the given target
    when (action) {
      0 -> (target as FiltersFragment).close()
      1 -> {
        val viewModel = (target as ChoiceFragment).viewModel
        viewModel.updateState(CommonUtils.viewModelScope(viewModel), ResetStateLambda)
      }
      2 -> (target as ListingFragment).viewModel.actions.send(ClearFiltersUpdate)
      3 -> {
        val viewModel = (target as AddressMapActivity).viewModel
        viewModel.launch(CommonUtils.viewModelScope(viewModel), CreateLocationAction(viewModel, null))
      }
      4 -> {
        val viewModel = (target as DraraRixFragment).viewModel
        viewModel.launch(CommonUtils.viewModelScope(viewModel), UpdateEmailShownState(viewModel, null))
      }
      else -> (target as HowToMakeGoodPhotosSheet).r()
    }
  }
}
