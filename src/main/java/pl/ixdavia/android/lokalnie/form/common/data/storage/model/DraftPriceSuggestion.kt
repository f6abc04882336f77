/*
 * Holds an optional suggested amount in cents, similar offer ids, range text and correctness flag.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

import java.math.BigDecimal

@Keep
data class DraftPriceSuggestion(
    val suggestedPriceCents: BigDecimal?,
    val similarOfferIds: List<Int>?,
    val priceRange: String?,
    val isSuggestionCorrect: Boolean?,
)
