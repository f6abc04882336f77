/*
 * Sends a click to one of five actions by id. They step a number picker, dismiss the photo source
 * sheet, reset the location screen's effect or start a search from a view holder. Any id above 3
 * runs a plain function instead. The data object must be the type its id expects, or the cast
 * throws when the view is clicked.
 */
package app.ui.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import app.photos.sheet.PhotoSourceSheet
import pl.ixdavia.android.lokalnie.location.presentation.select.LocationSelectFragment
import location.select.ResetEffectReducer
import pl.ixdavia.android.lokalnie.theme.widget.NumberPicker

internal class PickerClickListener(private val data: Any, private val id: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                // The clicked view is forwarded as given, possibly null.
                NumberPicker.onStepClick(data as NumberPicker, view)
            }
            1 -> {
                val fragment = data as PhotoSourceSheet
                fragment.dismiss()
            }
            2 -> {
                val fragment = data as LocationSelectFragment
                val viewModel = fragment.viewModel
                viewModel.launchSetEffect(viewModel.viewModelScope, ResetEffectReducer)
            }
            3 -> {
                (data as SearchViewHolder).onSearchClick()
            }
            else -> {
                (data as Function0<Unit>).invoke()
            }
        }
    }
}
