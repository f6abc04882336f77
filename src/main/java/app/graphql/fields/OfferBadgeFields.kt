package app.graphql.fields

import ui.layout.ConditionalSelections
import graphql.CompiledField
import graphql.GraphqlTypes
import graphql.Selection
import app.schema.Color2
import app.schema.StringType
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferBadgeType

/**
 * Color sub-fields are requested only when the returned type is "Color"; otherwise only __typename
 * arrives.
 */
object OfferBadgeFields {
    val colorBadgeSelections: List<Selection> =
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
                ColorFields2.selections,
                "selections",
                "Color",
                listOf("Color"),
                ColorFields2.selections
            ),
        )

    /**
     * title and badgeType are non-null, while color may be null. colorBadgeSelections must stay
     * declared above this property.
     */
    val offerBadgeSelections: List<Selection> =
        listOf(
            CompiledField(
                "title",
                GraphqlTypes.nonNull(StringType.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "badgeType",
                GraphqlTypes.nonNull(OfferBadgeType.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "color",
                Color2.type,
                null,
                emptyList(),
                emptyList(),
                app.graphql.fields.OfferBadgeFields.colorBadgeSelections
            )
        )
}
