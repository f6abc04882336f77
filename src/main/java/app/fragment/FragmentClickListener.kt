/*
 * Dispatches one of eight click actions picked by actionType, casting the stored object to the
 * type that action needs. The actions are: posting a filter effect through the pickup-point map's
 * view model, finishing a crop screen with a result, navigating to an empty search, calling B on
 * the stored object, starting a Facebook login, zooming a map in, opening a password reminder
 * page, or calling r on a sheet.
 */
package app.fragment

import S4.i_2
import app.login.analytics.LoginEvent
import android.view.View
import com.facebook.FacebookSdk
import credentials.login.CredentialsLoginFragment
import mapcontrol.MapCommand
import navhost.findNavController
import navigate.navTo
import pickuppoint.map.presentation.FilterEffectCreator
import pl.ixdavia.android.lokalnie.form.step.stepcomponents.photos.presentation.CropActivity
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import pl.ixdavia.android.lokalnie.map.presentation.MapFragment
import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.PickupPointMapFragment
import search.ToEmptySearchDirections
import app.zenrerix.sheets.AboutEuContactSheet
import app.sociallogin.ui.SocialLoginFragment
import viewmodel.getViewModelScope

/**
 * Values 0 to 6 each select one action, and every other value, negative ones included, falls to
 * the sheet branch. A stored object of the wrong type makes onClick throw ClassCastException.
 */
class FragmentClickListener(private val any: Any, private val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                openFilters(any as PickupPointMapFragment)
            }
            1 -> {
                crop(any as CropActivity)
            }
            2 -> {
                openEmptySearch(any as ListingFragment)
            }
            3 -> {
                handleLoginFbClick(any as i_2)
            }
            4 -> {
                handleLoginSocial(any as SocialLoginFragment)
            }
            5 -> {
                onZoomUpClick(any as MapFragment)
            }
            6 -> {
                resetPassword(any as CredentialsLoginFragment)
            }
            else -> {
                sellTabNoThanksClick(any as AboutEuContactSheet)
            }
        }
    }
}

private fun openFilters(fragment: PickupPointMapFragment) {
    val viewModel = fragment.viewModel
    val scope = viewModel.getViewModelScope()
    viewModel.launchSetEffect(
        scope,
        FilterEffectCreator,
    )
}

private fun crop(activity: CropActivity) {
    // -1 is Activity.RESULT_OK, so the caller receives a successful result before finish closes
    // the screen.
    activity.setResult(-1)
    activity.finish()
}

private fun openEmptySearch(fragment: ListingFragment) {
    navTo(findNavController(fragment), ToEmptySearchDirections.create())
}

private fun handleLoginFbClick(fragment: i_2) {
    fragment.B()
}

private fun onZoomUpClick(fragment: MapFragment) {
    fragment.map.perform(MapCommand.ZoomUpdate.ZoomIn)
}

private fun resetPassword(fragment: CredentialsLoginFragment) {
    // LoginEvent.CancelEvent is recorded before the page opens. The URL is read from remote config
    // under a fixed key, so the page shown depends on that service.
    fragment.credentialsViewModel.tracker.track(LoginEvent.CancelEvent)
    val launcher = fragment.customTabsLauncher
    val context = fragment.requireContext()
    launcher.launch(
        context,
        fragment.remoteConfigService.getString("url_allegro_remind_password"),
    )
}

private fun sellTabNoThanksClick(sheet: AboutEuContactSheet) {
    sheet.r()
}

private fun handleLoginSocial(fragment: SocialLoginFragment) {
    val secrets = fragment.facebookLoginSecrets
    // The application id and client token are set on the SDK before any login call, so the logIn
    // below uses these credentials.
    FacebookSdk.setApplicationId(secrets.applicationId)
    FacebookSdk.setClientToken(secrets.clientToken)
    // Start from a clean session before asking for the e-mail permission
    fragment.loginManager.logOut()
    // Only the email permission is requested.
    fragment.loginManager.logIn(fragment, listOf("email"))
}
