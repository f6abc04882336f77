/*
 * Dialog fragment that warns the user that a category is unsupported. Its message and button
 * labels come from its arguments. Accept runs an effect on the activity-scoped
 * SubcategoriesViewModel, and deny uses DismissClickListener.
 */
package hilt

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import app.category.DismissClickListener
import pl.ixdavia.android.lokalnie.form.subcategories.presentation.SubcategoriesViewModel

class UnsupportedCategoryDialog : ScopedHiltFragment() {

    /**
     * Lazy, so a missing argument throws IllegalStateException only when onCreateDialog first
     * reads it. The same holds for the two texts below.
     */
    private val dialogMessage by lazy {
        arguments
            ?.getString("unsupported_category_dialog_message")
            ?: error("UnsupportedCategoryDialog has to be created with provided message")
    }

    private val acceptText by lazy {
        arguments
            ?.getString("unsupported_category_dialog_accept")
            ?: error("UnsupportedCategoryDialog has to be created with provided accept text")
    }

    private val denyText by lazy {
        arguments
            ?.getString("unsupported_category_dialog_deny")
            ?: error("UnsupportedCategoryDialog has to be created with provided deny text")
    }

    /**
     * Scoped to the activity, so the dialog shares the view model instance used by the
     * subcategories screen and accept effects reach that screen.
     */
    val viewModel by activityViewModels<SubcategoriesViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The context is null when the fragment is not attached. In that case no alert is built
        // and the superclass dialog is returned instead.
        val dialog = context?.let {
            AlertDialog.Builder(it).apply {
                setMessage(dialogMessage)
                // The fragment itself is passed so the listener reads viewModel only at click
                // time.
                setPositiveButton(acceptText, DialogAcceptClickListener(this@UnsupportedCategoryDialog))
                setNegativeButton(denyText, DismissClickListener())
            }.create()
        }
        return dialog ?: super.onCreateDialog(savedInstanceState)
    }
}
