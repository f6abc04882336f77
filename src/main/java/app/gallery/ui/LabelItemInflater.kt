/*
 * Builds a PriceViewHolder around a freshly inflated RowTwoTextBinding for each requested row.
 */
package app.gallery.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding2.RowTwoTextBinding

internal object LabelItemInflater : (LayoutInflater, ViewGroup) -> PriceViewHolder {

    /**
     * Passing false leaves the row unattached, so parent only supplies layout parameters for the
     * inflated view.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): PriceViewHolder =
        PriceViewHolder(RowTwoTextBinding.inflate(inflater, parent, false))
}
