/*
 * Price suggestion input; condition alone defaults to Absent, so conditionV2, description and
 * parameters must each be passed explicitly.
 */
package app.schema

import com.apollographql.apollo3.api.Optional
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferCondition

data class PriceSuggestionInput(
    val categoryId: Any,
    val condition: Optional<OfferCondition?> = Optional.Absent,
    val conditionV2: Optional<String?>,
    val description: Optional<String?>,
    val parameters: Optional<List<ParameterSelection>?>,
    val title: String,
)
