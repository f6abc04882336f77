/*
 * Groups a list of Offer values as a single SellingItem entry.
 */
package selling.items

import app.stats.Offer

data class MyOffers(val items: List<Offer>) : SellingItem
