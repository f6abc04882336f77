/*
 * Routes a view click to one of six screen actions, casting arg to the type the chosen action
 * expects. Indexes 0 and 4 post an effect through their fragment's view model in that view model's
 * scope. Index 1 sends a sorting update event, 2 invokes a stored callback, 3 starts a launcher
 * with Unit, and any other index treats arg as a description sheet.
 */
package app.fragments

import android.view.View
import filters.choice.ToChoiceResult
import errors.ErrorHandlerHolder
import app.listing.search.SortingParamsUpdater
import map.location.LaunchLocationSettingDisabledEffect
import pl.ixdavia.android.lokalnie.filters.presentation.choice.ChoiceFragment
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.DraraRixFragment
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import pl.ixdavia.android.lokalnie.map.presentation.MapFragment
import app.zenrerix.sheets.HowToDescribeOfferSheet
import viewmodel.ViewModelScopes

// Shared click listener; index selects which action runs on arg.
internal class ClickHandler(private val arg: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The index and the arg type must match. A mismatched pair throws ClassCastException only
        // when the view is clicked, not when the listener is built.
        when (this.index) {
            0 -> {
                val choiceFragment = this.arg as ChoiceFragment
                val viewModel = choiceFragment.viewModel
                viewModel.launchSetEffect(ViewModelScopes.scopeOf(viewModel), ToChoiceResult)
            }
            1 -> {
                val listingFragment = this.arg as ListingFragment
                val listingViewModel = listingFragment.listingViewModel
                listingViewModel.events.send(SortingParamsUpdater)
            }
            2 -> (this.arg as ErrorHandlerHolder).onClicked.invoke()
            3 -> {
                val draraRixFragment = this.arg as DraraRixFragment
                draraRixFragment.createdLocationLauncher.launch(Unit)
            }
            4 -> {
                val mapFragment = this.arg as MapFragment
                val viewModel = mapFragment.viewModel
                viewModel.launchSetEffect(ViewModelScopes.scopeOf(viewModel), LaunchLocationSettingDisabledEffect)
            }
            else -> {
                val howToDescribeOfferSheet = this.arg as HowToDescribeOfferSheet
                howToDescribeOfferSheet.r()
            }
        }
    }
}
