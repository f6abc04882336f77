/*
 * Shows an alert warning that changing the subcategory will lose entered data. Its confirm button
 * hands this fragment to DialogClickListener with kind 0, which reads viewModel and
 * categoryActionData back from it. The abort button only gets a DismissClickListener. Both
 * argument values are read from the fragment arguments on first use, so a missing or mistyped
 * argument fails only when the dialog is built or confirmed.
 */
package hilt

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import app.category.DismissClickListener
import dagger.hilt.android.AndroidEntryPoint
import pl.ixdavia.android.lokalnie.form.subcategories.presentation.SubcategoriesViewModel
import subcategories.SubcategoriesViewMetadata
import subcategories.SubcategoryActionData

@AndroidEntryPoint
class ChangeSubcategoryDialog : HiltFragment() {

    /**
     * Scoped to the host activity, so the Select action sent from this dialog reaches the same
     * view model the subcategory screen uses.
     */
    val viewModel: SubcategoriesViewModel by activityViewModels()

    /**
     * A missing key or a value of another type both make the cast yield null, so checkNotNull
     * throws IllegalStateException on first access.
     */
    val categoryActionData by lazy {
        checkNotNull(
            arguments?.getSerializable("args_category_action_data") as? SubcategoryActionData,
        ) { "ChangeSubcategoryDialog has to be created with category action data" }
    }

    val metadata by lazy {
        checkNotNull(
            arguments?.getParcelable<SubcategoriesViewMetadata.ChangeCategoryMetadata>("args_metadata"),
        ) { "ChangeSubcategoryDialog has to be created with metadata" }
    }

    /**
     * With no context, falls back to the superclass dialog and shows none of the metadata texts.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = context?.let {
        AlertDialog.Builder(it)
            .setMessage(metadata.categoryChangeDataLossAlertMessage)
            .setPositiveButton(
                metadata.categoryChangeDataLossAlertConfirmActionTitle,
                DialogClickListener(this, 0),
            )
            .setNegativeButton(
                metadata.categoryChangeDataLossAlertAbortActionTitle,
                DismissClickListener(),
            )
            .create()
    } ?: super.onCreateDialog(savedInstanceState)
}
