/*
 * Ignores the inflater and returns a SellerItemHolder built on the container with the edit seller
 * layout, typed as Any.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import pl.ixdavia.android.lokalnie.R

object LoadingFactory : Function2<LayoutInflater, ViewGroup, Any> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): Any =
        SellerItemHolder(container, R.layout.activity_edit_seller)
}
