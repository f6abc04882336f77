/*
 * Selects alert texts for one category: a single non-null OfferFormMetadata object chosen by the
 * categoryId variable, with eight non-null string fields and nothing nested below them.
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
 * Selections of SubCategoriesMetadataQuery, as its document selects them.
 */
object UnsupportedCategoryAlertFields {
    /**
     * All eight fields are non-null, so a parsed result always holds every title and message as
     * well as the redirect URL. By name they fall into two groups: five
     * unsupportedLokalnieCategory strings and three categoryChangeDataLoss strings.
     */
    val offerFormMetadata: List<CompiledSelection> = listOf(
        CompiledField.Builder("offerFormMetadata", ObjectType.Builder("OfferFormMetadata").build().notNull()).arguments(listOf(CompiledArgument("categoryId", CompiledVariable("categoryId")))).selections(listOf(
            CompiledField.Builder("unsupportedLokalnieCategoryAlertAbortActionTitle", StringType.descriptor.notNull()).build(),
            CompiledField.Builder("unsupportedLokalnieCategoryAlertMessage", StringType.descriptor.notNull()).build(),
            CompiledField.Builder("unsupportedLokalnieCategoryAlertRedirectActionTitle", StringType.descriptor.notNull()).build(),
            CompiledField.Builder("unsupportedLokalnieCategoryAlertTitle", StringType.descriptor.notNull()).build(),
            CompiledField.Builder("unsupportedLokalnieCategoryRedirectUrl", StringType.descriptor.notNull()).build(),
            CompiledField.Builder("categoryChangeDataLossAlertMessage", StringType.descriptor.notNull()).build(),
            CompiledField.Builder("categoryChangeDataLossAlertAbortActionTitle", StringType.descriptor.notNull()).build(),
            CompiledField.Builder("categoryChangeDataLossAlertConfirmActionTitle", StringType.descriptor.notNull()).build()
        )).build()
    )
}
