/*
 * Creates ButtonViewHolder rows that share one photo-source dialog callback.
 */
package app.upload.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import form.namedescription.presentation.ShowPhotoSourceDialog

internal class ButtonItemInflater(performAction: ShowPhotoSourceDialog) :
    (LayoutInflater, ViewGroup) -> ButtonViewHolder {

    /**
     * This assignment requires ShowPhotoSourceDialog to be assignable to () -> Unit.
     */
    private val performAction: () -> Unit = performAction

    /**
     * The inflater argument is ignored because the holder inflates item_photo_button itself from
     * parent.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        ButtonViewHolder(parent, performAction)
}
