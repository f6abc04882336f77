/*
 * Builds a finish-offer confirmation dialog whose confirm button runs finishOffer on a view model
 * shared with the parent fragment, while the cancel button uses DismissClickListener.
 */
package syvoza

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.category.DismissClickListener
import pl.ixdavia.android.lokalnie.uisellform.R

class SyvoZaDialogFragment : DialogFragment() {

    /**
     * Resolved from the parent fragment's store, so this dialog must be shown as a child fragment.
     */
    val viewModel: SyvoZaViewModel by viewModels({ requireParentFragment() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val alertDialog = context?.run {
            val builder = AlertDialog.Builder(this)

            builder.setTitle(getString(R.string.offer_new_dialog_finish_title))
            builder.setPositiveButton(
                getString(R.string.offer_new_dialog_finish_confirm),
                ConfirmClickListener(this@SyvoZaDialogFragment)
            )
            builder.setNegativeButton(
                getString(R.string.offer_new_dialog_finish_cancel),
                DismissClickListener()
            )

            builder.create()
        }
        // With no attached context the run block yields null, so the default dialog is returned.
        return alertDialog ?: super.onCreateDialog(savedInstanceState)
    }
}
