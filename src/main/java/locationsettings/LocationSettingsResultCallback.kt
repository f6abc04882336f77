package locationsettings

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import homepage4.RestoreTabStateReducer
import pl.ixdavia.android.lokalnie.homepage.presentation.HomepageFragment
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem

/**
 * The answer of the location-settings dialog the near-me tab asked for: settings turned on load the
 * near-me listing, a refusal goes back to the all-locations tab.
 */
class LocationSettingsResultCallback(private val fragment: HomepageFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val viewModel = fragment.listingTabsViewModel
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.checkIsLocationEnabled()
        } else {
            val ordinal = HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_ALL.ordinal
            viewModel.launchSetState(viewModel.viewModelScope, RestoreTabStateReducer(viewModel, ordinal))
        }
    }
}
