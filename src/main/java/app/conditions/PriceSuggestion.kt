/*
 * Bundles a suggested price with the list of similar offers behind it.
 */
package app.conditions

import java.math.BigDecimal

data class PriceSuggestion(val priceSuggestion: BigDecimal, val similarOffers: List<SimilarOffer>)
