/*
 * Ignores the inflater and returns an OfferItemHolder built on the container with the placeholder
 * item layout, typed as Any.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import pl.ixdavia.android.lokalnie.R

object PlaceholderFactory : Function2<LayoutInflater, ViewGroup, Any> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): Any =
        OfferItemHolder(container, R.layout.item_placeholder)
}
