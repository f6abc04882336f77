/*
 * Handles clicks for several unrelated screens with one listener class, so each instance stores an
 * untyped target and a type code. On each click the type picks a branch, which casts the target to
 * the class that branch expects and then navigates, opens a form step, dispatches an update or
 * runs a stored callback.
 */
package app.lokalnie.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.listing.search.ClearSetFiltersUpdate
import app.login2.OneClickLoginFragment
import app.login2.TryDisplayOneClickLogin
import app.more.items.LicensesViewHolder
import app.navigation.SafeNavigation
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.form.main.presentation.ZenreRixFragment
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferFragment
import selling.items2.LanralixViewHolder

/**
 * Click listener shared by several screens; [type] selects the action run for [target].
 */
class MultiClickListener(
  @JvmField val target: Any,
  @JvmField val type: Int,
) : View.OnClickListener {
  override fun onClick(v: View) {
    // The target must match the class its type code expects, or the cast throws
    // ClassCastException. Any type other than 0 to 4 falls into the last branch.
    when (type) {
      0 -> {
        val fragment = target as HybridShowOfferFragment
        // Navigation goes through SafeNavigation with an action that carries only an id and no
        // arguments.
        SafeNavigation.navigate(fragment.findNavController(), ActionOnlyNavDirections(2131362893))
      }
      1 -> (target as ZenreRixFragment).openStep(FormStepType.CONDITIONS_OF_SALE)
      2 -> (target as ListingFragment).viewModel.updates.dispatch(ClearSetFiltersUpdate)
      3 -> {
        val viewModel = (target as OneClickLoginFragment).viewModel
        // Launching in viewModelScope ties the one-click login attempt to the view model's
        // lifetime.
        viewModel.viewModelScope.launch(block = TryDisplayOneClickLogin(viewModel, null))
      }
      4 -> (target as LanralixViewHolder).onClick.invoke()
      else -> (target as LicensesViewHolder).onClick.invoke()
    }
  }
}
