/*
 * Wraps a price summary whose lines are either amounts in cents or optional text.
 */
package app.listing

data class PriceSummaryResponse(
        val priceSummary: PriceSummary
) {
    /**
     * Callers can read every line's description through getDescription without checking which
     * subtype it is.
     */
    sealed class PriceDetail {
        abstract fun getDescription(): String

        data class Price(private val description: String, val priceCents: Int) : PriceDetail() {
            override fun getDescription(): String = description
        }

        data class Text(private val description: String, val text: String?) : PriceDetail() {
            override fun getDescription(): String = description
        }
    }

    /**
     * Only the entry list is required; title, description and total cents may be null.
     */
    data class PriceSummary(val summaryTitle: String?, val summaryDescription: String?, val summaryPriceCents: Int?, val summaryEntries: List<PriceDetail>)
}
