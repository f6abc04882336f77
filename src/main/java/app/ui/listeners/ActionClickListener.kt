/*
 * Routes a view click to one of five actions, chosen by the index given at construction. Each
 * action casts the stored field to the type it needs. Index 0 dismisses a dialog, and index 1 sets
 * a default effect on a photo sheet's view model before dismissing the sheet. Indices 2 and 3 hand
 * off to a view holder and to an activity's view model. Every index above 3 resets the location
 * screen's effect.
 */
package app.ui.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import app.photos.sheet.DefaultEffectReducer
import app.photos.sheet.PhotoSourceSheet
import app.upload.ui.ButtonViewHolder
import pl.ixdavia.android.lokalnie.form.subcategories.presentation.SubcategoriesActivity
import pl.ixdavia.android.lokalnie.location.presentation.select.LocationSelectFragment
import location.select.ResetEffectReducer

/**
 * The caller must pair index and field correctly; a field of the wrong type throws
 * ClassCastException only when the view is clicked, not at construction.
 */
internal class ActionClickListener (private val field: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                (field as DialogHolder).dialog.dismiss()
            }
            1 -> {
                val sheet = field as PhotoSourceSheet
                val viewModel = sheet.viewModel.value
                // The effect is launched in the view model's scope, so the work is not tied to the
                // sheet that is dismissed on the next line.
                viewModel.launchSetEffect(viewModel.viewModelScope, DefaultEffectReducer)
                sheet.dismiss()
            }
            2 -> {
                (field as ButtonViewHolder).performAction()
            }
            3 -> {
                val activity = field as SubcategoriesActivity
                val viewModel = activity.viewModel
                viewModel.dispatch(viewModel.viewModelScope) { viewModel.navigateBack() }
            }
            else -> {
                val fragment = field as LocationSelectFragment
                val viewModel = fragment.viewModel
                viewModel.launchSetEffect(viewModel.viewModelScope, ResetEffectReducer)
            }
        }
    }
}
