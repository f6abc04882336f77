/*
 * Creates ProgressViewHolder rows from an inflated PhotoItemBinding and a shared photo-action
 * callback.
 */
package app.upload.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.photo.edit.PhotoActionData
import form.namedescription.presentation.ShowPhotoActionDialog
import ui.binding2.PhotoItemBinding

internal class ProgressItemInflater(
    performAction: ShowPhotoActionDialog
) : (LayoutInflater, ViewGroup) -> ProgressViewHolder {

    /**
     * The assignment compiles only if ShowPhotoActionDialog is assignable to (PhotoActionData) ->
     * Unit.
     */
    private val performAction: (PhotoActionData) -> Unit = performAction

    /**
     * The row is inflated unattached, and the same callback is passed to every holder.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        ProgressViewHolder(PhotoItemBinding.inflate(inflater, parent, false), performAction)
}
