/*
 * Binds an open callback to one item; each invocation passes that item's offerProduct, read at
 * call time.
 */
package app.offers.ui

import offer.parameters.OfferProduct
import app.pages.OfferProductItem

internal class OpenItemHandler(
  private val onOpen: (OfferProduct) -> Unit,
  private val item: OfferProductItem,
) : Function0<Unit> {
  override fun invoke() = onOpen(item.offerProduct)
}
