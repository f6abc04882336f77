/*
 * Shows an alert whose message and accept and deny labels come from the fragment arguments.
 * Accepting calls confirmUnsupportedCategory on a CategoryViewModel that is scoped to the parent
 * fragment, so the parent sees the confirmation through its own view model. The deny button is
 * given a DismissClickListener.
 */
package app.category

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels

class UnsupportedCategoryDialog : AppCompatDialogFragment() {
    /**
     * Each argument is read lazily, on first access when onCreateDialog builds the alert; a
     * missing key makes checkNotNull throw IllegalStateException with this message.
     */
    private val unsupportedMessage by lazy {
        checkNotNull(arguments?.getString("unsupported_category_dialog_message")) {
            "UnsupportedCategoryDialog has to be created with provided message"
        }
    }
    private val acceptText by lazy {
        checkNotNull(arguments?.getString("unsupported_category_dialog_accept")) {
            "UnsupportedCategoryDialog has to be created with provided accept text"
        }
    }
    private val denyText by lazy {
        checkNotNull(arguments?.getString("unsupported_category_dialog_deny")) {
            "UnsupportedCategoryDialog has to be created with provided deny text"
        }
    }

    // Shared with the parent fragment
    internal val viewModel: CategoryViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * With no context the builder cannot be made, so the base class's dialog is returned without
     * the message or buttons set here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        context?.let { context ->
            AlertDialog.Builder(context).apply {
                setMessage(unsupportedMessage)
                setPositiveButton(
                    acceptText,
                    CategoryDialogClickListener(this@UnsupportedCategoryDialog)
                )
                setNegativeButton(
                    denyText,
                    DismissClickListener()
                )
            }.create()
        } ?: super.onCreateDialog(savedInstanceState)

    /**
     * It holds the dialog fragment rather than the view model, so the parent-scoped view model is
     * resolved at click time; the which argument is ignored.
     */
    internal class CategoryDialogClickListener(
        private val fragment: UnsupportedCategoryDialog
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            fragment.viewModel.confirmUnsupportedCategory()
        }
    }
}
