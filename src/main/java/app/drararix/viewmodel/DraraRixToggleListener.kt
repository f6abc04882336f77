/*
 * Maps the similar-offers Yes/No toggle group onto the view model's three-valued recommendation:
 * true, false or null.
 */
package app.drararix.viewmodel

import com.google.android.material.button.MaterialButtonToggleGroup
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.DraraRixFragment

class DraraRixToggleListener(private val presentation: DraraRixFragment) :
    MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup?, checkedId: Int, isChecked: Boolean) {
        // Only a check event on Yes or No sets a value; unchecking either button, or any other
        // button id, sends null. For example, unchecking Yes calls
        // updateSimilarOffersRecommendation(null).
        when {
            checkedId == presentation.binding.similarOffersRecommendationYes.id && isChecked -> {
                presentation.draraRixViewModel.updateSimilarOffersRecommendation(true)
            }
            checkedId == presentation.binding.similarOffersRecommendationNo.id && isChecked -> {
                presentation.draraRixViewModel.updateSimilarOffersRecommendation(false)
            }
            else -> {
                presentation.draraRixViewModel.updateSimilarOffersRecommendation(null)
            }
        }
    }
}
