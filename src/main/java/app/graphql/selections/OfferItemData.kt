package app.graphql.selections

import app.graphql.selections.CompiledGraphql.Argument
import app.graphql.selections.CompiledGraphql.CompiledField
import app.graphql.selections.CompiledGraphql.GraphqlVariableArgument
import app.graphql.selections.CompiledGraphql.Selection
import app.graphql.selections.CompiledGraphql.nonNull
import app.graphql.types.nullableList
import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.OfferItemType
import app.schema.Photo
import app.schema.StringType
import pl.ixdavia.android.lokalnie.data.networking.model.type.ContentRestrictions

/**
 * Selections for offerItem. Vals are declared in dependency order because object properties
 * initialise top to bottom.
 */
object OfferItemData {
    /**
     * Each entry of photos carries a non-null originalUrl and id. The list itself may be null.
     */
    val photosSelections: List<Selection> = listOf(
        CompiledField(
            name = "originalUrl",
            type = StringType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "id",
            type = BinaryId.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        )
    )
    /**
     * Holds the same fields as photosSelections, kept separate and used for the non-null
     * mainPhoto.
     */
    val mainPhotoSelections: List<Selection> = listOf(
        CompiledField(
            name = "originalUrl",
            type = StringType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "id",
            type = BinaryId.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        )
    )
    /**
     * mainPhoto is non-null while photos may be null. contentRestrictions is nullable and has no
     * subselection.
     */
    val offerItemSelections: List<Selection> = listOf(
        CompiledField(
            name = "title",
            type = StringType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "offerId",
            type = BinaryId.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "followed",
            type = BooleanScalar.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "photos",
            type = Photo.type.nullableList(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = photosSelections
        ),
        CompiledField(
            name = "mainPhoto",
            type = Photo.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = mainPhotoSelections
        ),
        CompiledField(
            name = "contentRestrictions",
            type = ContentRestrictions.type,
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        )
    )

    /**
     * offerItem takes both offerId and offerSlug, each bound to a variable of the same name, so
     * the operation must declare both.
     */
    val offerItemRootSelections: List<Selection> = listOf(
        CompiledField(
            name = "offerItem",
            type = OfferItemType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = listOf(
                Argument(
                    name = "offerId",
                    graphqlVariableArgument = GraphqlVariableArgument(
                        "offerId"
                    )
                ),
                Argument(
                    name = "offerSlug",
                    graphqlVariableArgument = GraphqlVariableArgument(
                        "offerSlug"
                    )
                )
            ),
            selections = offerItemSelections
        )
    )
}
