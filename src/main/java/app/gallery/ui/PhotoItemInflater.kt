/*
 * Builds a PhotoViewHolder from an inflated CardImageBinding and the parent's Resources.
 */
package app.gallery.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding2.CardImageBinding

internal object PhotoItemInflater : (LayoutInflater, ViewGroup) -> PhotoViewHolder {

    /**
     * The row is not attached here, and the parent's resources let the holder look up the
     * thumbnail size.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): PhotoViewHolder =
        PhotoViewHolder(CardImageBinding.inflate(inflater, parent, false), parent.resources)
}
