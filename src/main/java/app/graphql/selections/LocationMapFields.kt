/*
 * Describes the four location map labels that the offer form metadata supplies for one category.
 */
package app.graphql.selections

import app.schema.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull

/**
 * Selections of LocationMapLabelsQuery, as its document selects them.
 */
object LocationMapFields {
    /**
     * The categoryId argument is bound to the query variable of the same name. offerFormMetadata
     * and all four label strings are marked notNull, so none of them may be null in this shape.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("offerFormMetadata", ObjectType.Builder("OfferFormMetadata").build().notNull()).arguments(listOf(CompiledArgument("categoryId", CompiledVariable("categoryId")))).selections(listOf(
            CompiledField.Builder("locationMapTitle", StringType.descriptor.notNull()).build(),
            CompiledField.Builder("locationMapDescription", StringType.descriptor.notNull()).build(),
            CompiledField.Builder("locationMapPickActionTitle", StringType.descriptor.notNull()).build(),
            CompiledField.Builder("locationMapPickActionShortTitle", StringType.descriptor.notNull()).build()
        )).build()
    )
}
