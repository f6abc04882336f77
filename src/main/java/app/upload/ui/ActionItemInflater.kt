/*
 * Creates ActionViewHolder rows and gives each one the same picker-dialog callback.
 */
package app.upload.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import form.namedescription.presentation.ShowPhotoPickerDialog

internal class ActionItemInflater(performAction: ShowPhotoPickerDialog) :
    (LayoutInflater, ViewGroup) -> ActionViewHolder {

    /**
     * Storing the dialog as () -> Unit compiles only because ShowPhotoPickerDialog is assignable
     * to that function type.
     */
    private val performAction: () -> Unit = performAction

    /**
     * The supplied inflater is unused because ActionViewHolder inflates its own layout from
     * parent.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ActionViewHolder =
        ActionViewHolder(parent, performAction)
}
