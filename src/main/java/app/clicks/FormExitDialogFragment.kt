/*
 * Builds an alert whose confirm button clears the form draft and whose negative button uses
 * DismissClickListener.
 */
package app.clicks

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.category.DismissClickListener
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.form.main.presentation.FormViewModel

class FormExitDialogFragment : DialogFragment() {
    /**
     * Shares the parent fragment's view model, so the draft cleared is the parent's.
     * requireParentFragment throws if this dialog is not shown as a child fragment.
     */
    val viewModel: FormViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context, the plain base dialog is returned, with no title or buttons.
        return context?.let { context ->
            val builder = AlertDialog.Builder(context).apply {
                setTitle(R.string.pl_sell_field_photos_not_saved_dialog_title)
                setPositiveButton(
                    R.string.pl_sell_field_photos_not_saved_dialog_confirmation,
                    DraftClearDialogListener(this@FormExitDialogFragment)
                )
                setNegativeButton(R.string.pl_sell_field_photos_not_saved_dialog_negative,
                    DismissClickListener())
            }
            builder.create()
        } ?: super.onCreateDialog(savedInstanceState)
    }
}
