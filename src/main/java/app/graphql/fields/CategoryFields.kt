/*
 * Describes, as Apollo compiled selections, the GraphQL fields fetched for a category: its scalar
 * fields, its parent and its offer conditions. Each builder names a field and its schema type,
 * with notNull() marking non-null and list() wrapping a list, and nested objects get their own
 * selection lists attached through selections(). The two nested lists are declared above
 * categorySelections because object properties initialize in source order, and reading a later one
 * would capture null.
 */
package app.graphql.fields

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.CategoryType
import app.schema.IntType
import app.schema.OfferConditionV2
import app.schema.StringType
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

object CategoryFields {
    /**
     * Asks for __typename so that the fragment, whose fields come from IdTitleFields, applies only
     * to objects of type OfferConditionV2.
     */
    val offerConditionSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
            CompiledFragment.Builder("OfferConditionV2", listOf("OfferConditionV2")).selections(IdTitleFields.selections).build(),
        )

    val parentSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
            CompiledField.Builder("name", StringType.descriptor.notNull()).build()
        )

    val categorySelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("iconUrl", StringType.descriptor).build(),
            CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
            CompiledField.Builder("isLeaf", BooleanScalar.type.notNull()).build(),
            CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
            CompiledField.Builder("offerConditionsV2", OfferConditionV2.type.notNull().list().notNull()).selections(app.graphql.fields.CategoryFields.offerConditionSelections).build(),
            CompiledField.Builder("offerCount", IntType.descriptor).build(),
            CompiledField.Builder("offerTypes", OfferType.type.notNull().list().notNull()).build(),
            CompiledField.Builder("parent", CategoryType.type).selections(app.graphql.fields.CategoryFields.parentSelections).build(),
            CompiledField.Builder("treeLevel", IntType.descriptor.notNull()).build(),
            CompiledField.Builder("canShowSmartDeliveryFilter", BooleanScalar.type.notNull()).build()
        )
}
