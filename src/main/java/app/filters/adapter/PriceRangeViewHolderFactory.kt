/*
 * Creates price range rows. It inflates the price range layout detached from its parent and builds
 * a holder that receives the price change callback and the focus-consuming action. As a
 * (LayoutInflater, ViewGroup) function it can act as the inflater of the price range delegate.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.PriceRangeFilterBinding
import pl.ixdavia.android.lokalnie.filters.presentation.PriceRangeChangedCallback
import pl.ixdavia.android.lokalnie.filters.presentation.ResetSelectionAction

internal class PriceRangeViewHolderFactory(
    private val onChangePriceRange: PriceRangeChangedCallback,
    private val consumeFocus: ResetSelectionAction
) : ((LayoutInflater, ViewGroup) -> PriceRangeViewHolder) {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): PriceRangeViewHolder {
        val binding =
            PriceRangeFilterBinding.inflate(
                layoutInflater,
                viewGroup,
                false
            )
        return PriceRangeViewHolder(
            binding,
            onChangePriceRange,
            consumeFocus
        )
    }
}
