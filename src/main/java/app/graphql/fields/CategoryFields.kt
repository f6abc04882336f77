package app.graphql.fields

import graphqltypes.GraphqlTypeWrapper
import ui.layout.ConditionalSelections
import graphql.CompiledField
import graphql.GraphqlTypes
import graphql.Selection
import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.CategoryType
import app.schema.IntType
import app.schema.OfferConditionV2
import app.schema.StringType
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

object CategoryFields {
    /**
     * Requests __typename, plus the IdTitleFields selections only when the object's type is
     * OfferConditionV2. Other types come back with just __typename.
     */
    val offerConditionSelections: List<Selection> =
        listOf(
            CompiledField(
                "__typename",
                GraphqlTypes.nonNull(StringType.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            ConditionalSelections.create(
                IdTitleFields.selections,
                "selections",
                "OfferConditionV2",
                listOf("OfferConditionV2"),
                IdTitleFields.selections
            ),
        )

    /**
     * A parent gets only its id and name, so the query does not recurse up the category tree.
     */
    val parentSelections: List<Selection> =
        listOf(
            CompiledField(
                "id",
                GraphqlTypes.nonNull(BinaryId.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "name",
                GraphqlTypes.nonNull(StringType.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            )
        )

    /**
     * This initializer reads offerConditionSelections and parentSelections. Kotlin runs object
     * property initializers in order, so those two must stay declared above it, or null would be
     * read here.
     */
    val categorySelections: List<Selection> =
        listOf(
            CompiledField(
                "iconUrl",
                StringType.type,
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "id",
                GraphqlTypes.nonNull(BinaryId.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "isLeaf",
                GraphqlTypes.nonNull(BooleanScalar.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "name",
                GraphqlTypes.nonNull(StringType.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "offerConditionsV2",
                GraphqlTypeWrapper.wrap(OfferConditionV2.type),
                null,
                emptyList(),
                emptyList(),
                app.graphql.fields.CategoryFields.offerConditionSelections
            ),
            CompiledField(
                "offerCount",
                IntType.type,
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "offerTypes",
                GraphqlTypes.nonNull(
                    GraphqlTypes.list(GraphqlTypes.nonNull(OfferType.type))
                ),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "parent",
                CategoryType.type,
                null,
                emptyList(),
                emptyList(),
                app.graphql.fields.CategoryFields.parentSelections
            ),
            CompiledField(
                "treeLevel",
                GraphqlTypes.nonNull(IntType.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "canShowSmartDeliveryFilter",
                GraphqlTypes.nonNull(BooleanScalar.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            )
        )
}
