/*
 * Routes clicks from several screens through one listener, keyed by an untyped target and a type
 * code. Depending on the type, a click navigates up, starts the advertisement options step for a
 * result, clears the listing's filter map, or scrolls a seller listing back to the top.
 */
package app.lokalnie.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import app.list.scrollToTop
import app.listing.search.ClearFilterMapUpdate
import app.viewbinding.SellerListingBinding
import pl.ixdavia.android.lokalnie.form.main.presentation.ZenreRixFragment
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.form.step.presentation.StepActivity
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferFragment

class NavClickListener(
  @JvmField val target: Any,
  @JvmField val type: Int,
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (type) {
      0 -> (target as HybridShowOfferFragment).findNavController().navigateUp()
      1 -> {
        val fragment = target as ZenreRixFragment
        val context = fragment.requireContext()
        // Request code 1 identifies this step's result when it comes back to the fragment's
        // activity result callback.
        fragment.startActivityForResult(
          StepActivity.createIntent(context, FormStepType.ADVERTISEMENT_OPTIONS, fragment.formMode),
          1,
        )
      }
      2 -> (target as ListingFragment).viewModel.updates.dispatch(ClearFilterMapUpdate)
      else -> {
        val binding = target as SellerListingBinding
        // The app bar is expanded with animation before the list scrolls, so the top of the list
        // and the full header appear together.
        binding.appBar.setExpanded(true, true, true)
        binding.recyclerView.scrollToTop()
      }
    }
  }
}
