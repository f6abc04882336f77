/*
 * Creates the offer-conditions card holder. It inflates the list card layout into the parent and
 * passes the toggle callback, which the holder forwards to each chip it creates.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ListCardBinding
import pl.ixdavia.android.lokalnie.filters.presentation.OfferConditionToggledCallback

class OfferConditionsHolderFactory(
        private val onClickOfferCondition: OfferConditionToggledCallback
) : (LayoutInflater, ViewGroup) -> OfferConditionsViewHolder by {layoutInflater, parent ->
    val binding = ListCardBinding.inflate(layoutInflater, parent)
    OfferConditionsViewHolder(binding, onClickOfferCondition)
}
