/*
 * Confirmation dialog for changing the offer type. Its positive button calls selectOfferType on
 * the view model with the id taken from the arguments, and its negative button uses
 * DismissClickListener.
 */
package app.drararix.viewmodel

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.category.DismissClickListener
import pl.ixdavia.android.lokalnie.uisellform.R

class ChangeOfferTypeDialog : DialogFragment() {
    /**
     * Taken from the parent fragment's store, so requireParentFragment throws if the dialog has no
     * parent fragment.
     */
    val viewModel: DraraRixViewModel by viewModels({ requireParentFragment() })
    val offerTypeId: String by lazy {
        // Read lazily on first access, for example at click time; a missing argument throws
        // IllegalStateException only then.
        checkNotNull(arguments?.getString("args_offer_type_id")) {
            "Change offer type dialog has to be created with offer type id."
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no context, this falls back to the default dialog, which has none of these buttons.
        return context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(R.string.change_offer_type_dialog_title)
                setMessage(R.string.change_offer_type_dialog_description)
                setPositiveButton(R.string.change_offer_type_dialog_button_confirm, ChangeOfferTypeConfirmListener(this@ChangeOfferTypeDialog))
                setNegativeButton(R.string.change_offer_type_dialog_button_cancel, DismissClickListener())
            }.create()
        } ?: super.onCreateDialog(savedInstanceState)
    }

}
