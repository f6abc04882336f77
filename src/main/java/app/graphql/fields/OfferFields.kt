package app.graphql.fields

import graphql.Argument
import graphql.CompiledField
import graphql.GraphqlTypes
import graphql.Selection
import app.schema.AdvertMetadata
import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.IntType
import app.schema.Photo
import app.schema.Prices
import app.schema.StringType
import pl.ixdavia.android.lokalnie.data.networking.model.type.ActivePromotion as ActivePromotionType
import pl.ixdavia.android.lokalnie.data.networking.model.type.AdvertSource as AdvertSourceType
import pl.ixdavia.android.lokalnie.data.networking.model.type.ContentRestrictions as ContentRestrictionsType

object OfferFields {
    /**
     * The thumb360 field is always requested with withBackground = false. This argument is fixed
     * here, not taken from any query variable.
     */
    val thumbnailSelections: List<Selection> =
        listOf<Selection>(
            CompiledField(
                "thumb360",
                GraphqlTypes.nonNull(StringType.type),
                null,
                emptyList(),
                listOf(Argument("withBackground", false)),
                emptyList()
            )
        )

    /**
     * Prices are integers in cents, so 1999 means 19.99. Only priceCents is non-null.
     * initialPriceCents and priceReductionPercentage may be null when no reduction applies.
     */
    val priceSelections: List<Selection> =
        listOf(
            CompiledField(
                "priceCents",
                GraphqlTypes.nonNull(IntType.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "initialPriceCents",
                IntType.type,
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "priceReductionPercentage",
                IntType.type,
                null,
                emptyList(),
                emptyList(),
                emptyList()
            )
        )

    val advertMetadataSelections: List<Selection> =
        listOf<Selection>(
            CompiledField(
                "source",
                GraphqlTypes.nonNull(AdvertSourceType.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            )
        )

    /**
     * This initializer reads thumbnailSelections, priceSelections and advertMetadataSelections.
     * Those must stay declared above it, because object properties initialize in order.
     */
    val offerSelections: List<Selection> =
        listOf(
            CompiledField(
                "offerId",
                GraphqlTypes.nonNull(BinaryId.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "slug",
                GraphqlTypes.nonNull(StringType.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "mainPhoto",
                GraphqlTypes.nonNull(Photo.type),
                null,
                emptyList(),
                emptyList(),
                app.graphql.fields.OfferFields.thumbnailSelections
            ),
            CompiledField(
                "activePromotion",
                GraphqlTypes.nonNull(ActivePromotionType.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "title",
                GraphqlTypes.nonNull(StringType.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "followed",
                GraphqlTypes.nonNull(BooleanScalar.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "prices",
                GraphqlTypes.nonNull(Prices.type),
                null,
                emptyList(),
                emptyList(),
                app.graphql.fields.OfferFields.priceSelections
            ),
            CompiledField(
                "smart",
                GraphqlTypes.nonNull(BooleanScalar.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "advertMetadata",
                AdvertMetadata.type,
                null,
                emptyList(),
                emptyList(),
                app.graphql.fields.OfferFields.advertMetadataSelections
            ),
            CompiledField(
                "contentRestrictions",
                ContentRestrictionsType.type,
                null,
                emptyList(),
                emptyList(),
                emptyList()
            )
        )
}
