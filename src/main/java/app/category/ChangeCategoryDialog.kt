/*
 * Shows a confirmation alert before a category change, with its message and button titles read
 * from serialized metadata in the fragment arguments. The positive button passes this dialog to
 * ConfirmClickListener, which reads viewModel and categoryActionData from it to dispatch the
 * update.
 */
package app.category

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.categories.CategoryState
import categories.CategoryActionData
import android.app.Dialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeCategoryDialog : DialogFragment() {

    /**
     * Scoped to the parent fragment, so the dialog shares that fragment's view model and must be
     * shown as a child fragment, because requireParentFragment throws otherwise.
     */
    internal val viewModel by viewModels<CategoryViewModel>(
        ownerProducer = ::requireParentFragment
    )

    /**
     * Read lazily; a missing bundle, a missing key or a value of another type makes checkNotNull
     * throw IllegalStateException on first access.
     */
    internal val categoryActionData: CategoryActionData by lazy {
        checkNotNull(
            arguments?.getSerializable("args_category_action_data") as? CategoryActionData
        ) { "ChangeCategoryDialog has to be created with category action data" }
    }

    private val changeCategoryMetadata: CategoryState.ChangeCategoryMetadata by lazy {
        checkNotNull(
            arguments?.getSerializable("args_metadata") as?
                    CategoryState.ChangeCategoryMetadata
        ) { "ChangeCategoryDialog has to be created with metadata" }
    }

    /**
     * Without a context the builder cannot be made, so the default dialog from super is returned.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = context?.let {
        AlertDialog
            .Builder(it)
            .setMessage(changeCategoryMetadata.categoryChangeDataLossAlertMessage)
            .setPositiveButton(
                changeCategoryMetadata.categoryChangeDataLossAlertConfirmActionTitle,
                ConfirmClickListener(this)
            )
            .setNegativeButton(
                changeCategoryMetadata.categoryChangeDataLossAlertAbortActionTitle,
                DismissClickListener()
            )
            .create()
    } ?: super.onCreateDialog(savedInstanceState)
}
