/*
 * Builds radius chip holders by inflating the chip layout and handing them the radius click
 * callback, which receives the tapped radius.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ChipBinding

internal class RadiusItemFactory(
    private val onClickRadius: (Int) -> Unit
) : ((LayoutInflater, ViewGroup) -> RadiusItemViewHolder) {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ) = RadiusItemViewHolder(
        ChipBinding.inflate(layoutInflater, viewGroup),
        onClickRadius
    )
}
