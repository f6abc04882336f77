/*
 * Creates the offer-types card holder. It inflates the list card layout into the parent and passes
 * the toggle callback, which the holder forwards to each offer-type chip.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ListCardBinding
import pl.ixdavia.android.lokalnie.filters.presentation.OfferTypeToggledCallback

class OfferTypesHolderFactory(
        private val onClickOfferType: OfferTypeToggledCallback
) : (LayoutInflater, ViewGroup) -> OfferTypesViewHolder by {layoutInflater, parent ->
    val binding = ListCardBinding.inflate(layoutInflater, parent)
    OfferTypesViewHolder(binding, onClickOfferType)
}
