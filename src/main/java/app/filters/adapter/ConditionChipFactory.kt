/*
 * Builds a condition chip holder. It inflates the chip layout into the given parent and hands the
 * new holder the stored toggle callback.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.offer.OfferCondition2
import app.viewbinding.ChipBinding

class ConditionChipFactory(
        private val onClickOfferCondition: (OfferCondition2, Boolean) -> Unit
) : (LayoutInflater, ViewGroup) -> ConditionChipViewHolder by {layoutInflater, parent ->
    val binding = ChipBinding.inflate(layoutInflater, parent)
    ConditionChipViewHolder(binding, onClickOfferCondition)
}
