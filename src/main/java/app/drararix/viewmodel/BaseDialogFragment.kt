package app.drararix.viewmodel

import androidx.fragment.app.DialogFragment

/**
 * Base of the quantity-change confirmation (QuantityChangeConfirmationDialog), the name the dialog gives it:
 * a dialog fragment that draws its own layout and shares the step fragment's view model.
 */
abstract class BaseDialogFragment : DialogFragment() {

    // Called from onCreate: the dialog draws its own title and buttons in its layout.
    fun setUp() = setStyle(STYLE_NO_TITLE, 0)
}
