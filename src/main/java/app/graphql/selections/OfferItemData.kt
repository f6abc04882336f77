/*
 * Declares the selection tree for the offerItem query, which passes both offerId and offerSlug as
 * variables and reads the title, follow state, photos, main photo and content restrictions of one
 * offer. The two photo lists hold the same fields but are separate vals, one per parent field, and
 * both come before offerItemSelections, which refers to them.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.OfferItemType
import app.schema.Photo
import app.schema.StringType
import pl.ixdavia.android.lokalnie.data.networking.model.type.ContentRestrictions

object OfferItemData {
    /**
     * Applied to each entry of the nullable photos list; a present entry needs a non-null
     * originalUrl and id.
     */
    val photosSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("originalUrl", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("id", BinaryId.descriptor.notNull()).build()
    )
    /**
     * Applied to mainPhoto, which unlike photos is non-null, so every response must contain one.
     */
    val mainPhotoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("originalUrl", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("id", BinaryId.descriptor.notNull()).build()
    )
    /**
     * contentRestrictions is read with no sub-selection and may be null.
     */
    val offerItemSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("offerId", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("followed", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("photos", Photo.type.list()).selections(photosSelections).build(),
        CompiledField.Builder("mainPhoto", Photo.type.notNull()).selections(mainPhotoSelections).build(),
        CompiledField.Builder("contentRestrictions", ContentRestrictions.type).build()
    )

    /**
     * Both arguments are resolved by name from the operation's variables and are sent together on
     * the single offerItem field.
     */
    val offerItemRootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("offerItem", OfferItemType.type.notNull()).arguments(listOf(
                CompiledArgument(
                    name = "offerId",
                    value = CompiledVariable(
                        "offerId"
                    )
                ),
                CompiledArgument(
                    name = "offerSlug",
                    value = CompiledVariable(
                        "offerSlug"
                    )
                )
            )).selections(offerItemSelections).build()
    )
}
