/*
 * Describes a mutation field that takes an offer and a new price and returns a single non-null
 * string.
 */
package app.graphql.selections

import app.schema.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

/**
 * Selections of UpdateOfferPriceMutation, as its document selects them.
 */
object UpdateOfferPriceFields {
    /**
     * The priceCents argument reads $newPriceCents, so callers set newPriceCents. There is no
     * sub-selection because the result is a scalar.
     */
    val updateOfferPriceFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("updateOfferPrice", StringType.descriptor.notNull()).arguments(listOf(CompiledArgument("offerId", CompiledVariable("offerId")), CompiledArgument("priceCents", CompiledVariable("newPriceCents")))).build()
    )
}
