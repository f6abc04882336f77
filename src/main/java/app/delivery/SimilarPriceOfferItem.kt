/*
 * Wraps a similar offer so that it can be shown as a list row.
 */
package app.delivery

import app.conditions.SimilarOffer
import app.list.ListItem

data class SimilarPriceOfferItem(val similarOffer: SimilarOffer) : ListItem
