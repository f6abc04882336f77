/*
 * Builds the GraphQL selection set for an offer: its ids, title, flags, the main photo thumbnail,
 * prices, advert metadata and content restrictions. Three helper lists describe the nested objects
 * and are attached with selections(). They sit above offerSelections because the properties of an
 * object are initialized from top to bottom, and a helper read before its initializer has run
 * would be null.
 */
package app.graphql.fields

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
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
    val thumbnailSelections: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder("thumb360", StringType.descriptor.notNull()).arguments(listOf(CompiledArgument("withBackground", false))).build()
        )

    /**
     * Only priceCents is required, so code reading initialPriceCents or priceReductionPercentage
     * must handle null.
     */
    val priceSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("priceCents", IntType.descriptor.notNull()).build(),
            CompiledField.Builder("initialPriceCents", IntType.descriptor).build(),
            CompiledField.Builder("priceReductionPercentage", IntType.descriptor).build()
        )

    val advertMetadataSelections: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder("source", AdvertSourceType.type.notNull()).build()
        )

    @JvmField val offerSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("offerId", BinaryId.descriptor.notNull()).build(),
            CompiledField.Builder("slug", StringType.descriptor.notNull()).build(),
            CompiledField.Builder("mainPhoto", Photo.type.notNull()).selections(app.graphql.fields.OfferFields.thumbnailSelections).build(),
            CompiledField.Builder("activePromotion", ActivePromotionType.type.notNull()).build(),
            CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
            CompiledField.Builder("followed", BooleanScalar.type.notNull()).build(),
            CompiledField.Builder("prices", Prices.descriptor.notNull()).selections(app.graphql.fields.OfferFields.priceSelections).build(),
            CompiledField.Builder("smart", BooleanScalar.type.notNull()).build(),
            CompiledField.Builder("advertMetadata", AdvertMetadata.descriptor).selections(app.graphql.fields.OfferFields.advertMetadataSelections).build(),
            CompiledField.Builder("contentRestrictions", ContentRestrictionsType.type).build()
        )
}
