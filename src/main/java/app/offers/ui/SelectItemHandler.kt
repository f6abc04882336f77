/*
 * Binds a select callback to one item; each invocation passes that item's offerProduct, read at
 * call time.
 */
package app.offers.ui

import offer.parameters.OfferProduct
import app.pages.OfferProductItem

internal class SelectItemHandler(
  private val onSelect: (OfferProduct) -> Unit,
  private val item: OfferProductItem,
) : Function0<Unit> {
  override fun invoke() = onSelect(item.offerProduct)
}
