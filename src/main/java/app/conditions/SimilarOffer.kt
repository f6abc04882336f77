/*
 * Summarizes one comparable offer; of its fields, only the thumbnail URL may be null.
 */
package app.conditions

import java.math.BigDecimal

data class SimilarOffer(
        val allegroId: Int,
        val thumbnailUrl: String?,
        val title: String,
        val price: BigDecimal,
        val offerConditionTitle: String
)
