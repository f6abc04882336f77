/*
 * Implements three callback interfaces over one Fragment, and each callback casts it to the one
 * screen that uses it. Activity results go to a MapFragment, search submits to an
 * AddressSearchFragment, and swipe refreshes to an OffersFragment. Each callback starts its work
 * in that screen's viewModelScope, so the work lives as long as the view model. Registering this
 * object for a callback whose fragment type does not match throws ClassCastException.
 */
package app.hilt.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import alloffers.toolbar.refreshCollector
import app.viewmodel.LaunchSetStateUpdate
import map.location.LaunchLocationSettingEnabledEffect
import map.location.locationSettingTurnedOn
import pl.ixdavia.android.lokalnie.map.presentation.MapFragment
import pl.ixdavia.android.lokalnie.pickuppoint.addresssearch.presentation.AddressSearchFragment
import app.addresssearch2.SearchPhraseChangedReducer
import pl.ixdavia.android.lokalnie.theme.widget.SearchView

/*
 * Callbacks for the map, address search and offers screens; each one casts the fragment it belongs to.
 */
class FragmentCallbacks(
    private val fragment: Fragment,
) : SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult>, SearchView.SearchSubmitListener {
    override fun onActivityResult(result: ActivityResult) {
        val mapFragment = fragment as MapFragment
        // Any other result, such as the user declining the location setting, does nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            val viewModel = mapFragment.viewModel
            viewModel.viewModelScope.launch {
                locationSettingTurnedOn(viewModel)
            }
            // The effect is queued right after the coroutine is launched, so it does not wait for
            // locationSettingTurnedOn to finish.
            viewModel.launchSetEffect(viewModel.viewModelScope, LaunchLocationSettingEnabledEffect)
        }
    }

    override fun onSubmit(phrase: String) {
        val addressSearchFragment = fragment as AddressSearchFragment
        val viewModel = addressSearchFragment.viewModel
        viewModel.launchWithState(
            viewModel.viewModelScope,
            SearchPhraseChangedReducer(phrase, viewModel),
        )
    }

    override fun onRefresh() {
        val offersFragment = fragment as OffersFragment
        val viewModel = offersFragment.offersViewModel
        viewModel.launchSetState(viewModel.viewModelScope, LaunchSetStateUpdate(1, true))
        viewModel.viewModelScope.launch {
            refreshCollector(viewModel)
        }
    }
}
