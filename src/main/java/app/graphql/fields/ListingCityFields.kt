package app.graphql.fields

import ui.layout.ConditionalSelections
import graphql.CompiledField
import graphql.GraphqlTypes
import graphql.Selection
import app.schema.BooleanScalar
import app.schema.IntType
import app.schema.ListingCity
import app.schema.StringType
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

object ListingCityFields {
    /**
     * Requests __typename, plus the LocationFields selections only when the type is ListingCity.
     */
    val listingCitySelections: List<Selection> =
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
                LocationFields.selections,
                "selections",
                "ListingCity",
                listOf("ListingCity"),
                LocationFields.selections
            ),
        )

    /**
     * Every field here is nullable, so an unset filter arrives as null rather than as a default
     * value. The offerTypes and offerConditionsV2 lists may be null, but their entries may not.
     * Unlike in CategoryFields, offerConditionsV2 is a list of plain strings here.
     * listingCitySelections must stay declared above this property.
     */
    val listingCityFieldSelections: List<Selection> =
        listOf(
            CompiledField(
                "city",
                ListingCity.type,
                null,
                emptyList(),
                emptyList(),
                app.graphql.fields.ListingCityFields.listingCitySelections
            ),
            CompiledField(
                "phrase",
                StringType.type,
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "offerTypes",
                GraphqlTypes.list(GraphqlTypes.nonNull(OfferType.type)),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "offerConditionsV2",
                GraphqlTypes.list(GraphqlTypes.nonNull(StringType.type)),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "priceFromCents",
                IntType.type,
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "priceToCents",
                IntType.type,
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "smartDelivery",
                BooleanScalar.type,
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "searchRadius",
                IntType.type,
                null,
                emptyList(),
                emptyList(),
                emptyList()
            )
        )
}
