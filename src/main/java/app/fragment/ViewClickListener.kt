/*
 * Dispatches one of six click actions by actionType. These are: registering a result listener and
 * then navigating out of the pickup-point map, resetting a crop rectangle, opening categories,
 * calling r on the offer actions sheet, starting a credentials login through the view model, or
 * calling r on a sheet.
 */
package app.fragment

import app.login.analytics.LoginEvent
import android.view.View
import binding.CropBinding
import listing.sorting.ToCategoriesDirections
import credentials.login.CredentialsLoginFragment
import credentials.login.LoginActionCoroutine
import navactions.ActionDirections
import navhost.findNavController
import navigate.navTo
import app.hilt.ui.OfferActionsBottomSheet
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.PickupPointMapFragment
import results.setResultListener
import app.zenrerix.sheets.AboutEuContactSheet
import viewmodel.getViewModelScope

/**
 * Values 0 to 4 select their own branches and every other value reaches the sheet branch. The
 * stored object must match the branch's type.
 */
class ViewClickListener(private val any: Any, private val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                openAddressSearch(any as PickupPointMapFragment)
            }
            1 -> {
                cancelCrop(any as CropBinding)
            }
            2 -> {
                openCategories(any as ListingFragment)
            }
            3 -> {
                onOfferActionsClick(any as OfferActionsBottomSheet)
            }
            4 -> {
                onLoginClick(any as CredentialsLoginFragment)
            }
            else -> {
                sellTabNoThanksClick(any as AboutEuContactSheet)
            }
        }
    }
}

private fun openAddressSearch(fragment: PickupPointMapFragment) {
    // The listener is registered before navigating, so a result posted under
    // address_search_request_key is already observed when it arrives. FragmentResultHandler
    // handles it with 0.
    setResultListener(fragment, "address_search_request_key", FragmentResultHandler(fragment, 0))
    navTo(findNavController(fragment), ActionDirections(2131362876))
}

private fun cancelCrop(binding: CropBinding) {
    binding.cropImageView.resetCropRect()
}

private fun openCategories(fragment: ListingFragment) {
    navTo(findNavController(fragment), ToCategoriesDirections(null))
}

private fun onLoginClick(fragment: CredentialsLoginFragment) {
    val viewModel = fragment.credentialsViewModel
    // The attempt is tracked before the login action is dispatched, so it is recorded whatever the
    // login outcome.
    viewModel.tracker.track(LoginEvent.AttemptEvent)
    val scope = viewModel.getViewModelScope()
    viewModel.dispatch(scope, LoginActionCoroutine(viewModel, null))
}

private fun onOfferActionsClick(fragment: OfferActionsBottomSheet) {
    fragment.r()
}

private fun sellTabNoThanksClick(sheet: AboutEuContactSheet) {
    sheet.r()
}
