/*
 * Clears the price range on click. It drops focus from both inputs, then reports empty text
 * together with the item's own minimum and maximum through the holder's change callback.
 */
package app.filters.adapter

import android.view.View
import app.filters.listing.FilterItem
import app.viewbinding.PriceRangeFilterBinding

internal class PriceRangeResetListener(
    private val binding: PriceRangeFilterBinding,
    private val holder: PriceRangeViewHolder,
    private val priceItem: FilterItem.PriceRangeItem
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(binding) {
            rangeFromInput.clearFocus()
            rangeToInput.clearFocus()

            holder.onChangePriceRange(
                "",
                "",
                priceItem.minValue,
                priceItem.maxValue,
            )
        }
    }
}
