/*
 * Builds an offer-type chip holder. It inflates the chip layout into the parent and hands the new
 * holder the stored toggle callback.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ChipBinding
import pl.ixdavia.android.lokalnie.filters.domain.model.OfferType

class OfferTypeChipFactory(
        private val onClickOfferType: (OfferType, Boolean) -> Unit
) : (LayoutInflater, ViewGroup) -> OfferTypeViewHolder by {layoutInflater, parent ->
    val binding = ChipBinding.inflate(layoutInflater, parent)
    OfferTypeViewHolder(binding, onClickOfferType)
}
