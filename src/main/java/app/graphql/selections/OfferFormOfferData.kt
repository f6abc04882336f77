package app.graphql.selections

import app.graphql.fields.OfferFormContactSelections
import app.graphql.fields.SavedParameterValueFields
import app.graphql.fields.SellerContactSelections
import app.graphql.selections.CompiledGraphql.Argument
import app.graphql.selections.CompiledGraphql.CompiledField
import app.graphql.selections.CompiledGraphql.GraphqlVariableArgument
import app.graphql.selections.CompiledGraphql.InlineFragment
import app.graphql.selections.CompiledGraphql.Selection
import app.graphql.selections.CompiledGraphql.list
import app.graphql.selections.CompiledGraphql.nonNull
import app.graphql.types.nullableList
import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.CategoryType
import app.schema.DeliveryOption
import app.schema.EnergyEfficiencyClass
import app.schema.EnergyEfficiencyClassInformationCard
import app.schema.IntType
import app.schema.OfferFormContactInfo
import app.schema.OfferFormEuContactInfo
import app.schema.OfferFormOfferDataType
import app.schema.Photo
import app.schema.SafetyConditionsDocument
import app.schema.SavedLocation
import app.schema.SavedParameter
import app.schema.SavedPublicationPackage
import app.schema.StringType
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

/**
 * Selection tree for offerFormOfferData. Object vals initialise top to bottom, so every nested
 * list has to be declared above offerFormSelections and the root.
 */
object OfferFormOfferData {

    /**
     * __typename is requested next to the inline fragment so the concrete type of the object is
     * known. The fragment's fields, taken from OfferFormContactSelections.fields, apply only when
     * that type is OfferFormContactInfo.
     */
    val contactInfoSelections: List<Selection> = listOf(
        CompiledField(
            name = "__typename",
            type = StringType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        InlineFragment(
            "OfferFormContactInfo",
            listOf("OfferFormContactInfo"),
            OfferFormContactSelections.fields
        )
    )

    /**
     * Uses SellerContactSelections.fields, not the contactInfo field set. It is nested under
     * euContactInfo, which is nullable, unlike contactInfo.
     */
    val euContactInfoSelections: List<Selection> = listOf(
        CompiledField(
            name = "__typename",
            type = StringType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        InlineFragment(
            "OfferFormEuContactInfo",
            listOf("OfferFormEuContactInfo"),
            SellerContactSelections.fields
        )
    )

    /**
     * Nested under the category field. supportedFormsOfSale and breadcrumbs are non-null lists of
     * non-null items: a list may be empty but never holds null. iconUrl may be null.
     */
    val offerTypeSelections: List<Selection> = listOf(
        CompiledField(
            name = "id",
            type = BinaryId.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "name",
            type = StringType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "iconUrl",
            type = StringType.type,
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "supportedFormsOfSale",
            type = OfferType.type.nonNull().list().nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "supportedOfferFormType",
            type = StringType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "breadcrumbs",
            type = StringType.type.nonNull().list().nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        )
    )

    /**
     * id and locationDescription are always present, while sourceDescription may be null.
     */
    val locationSelections: List<Selection> = listOf(
        CompiledField(
            name = "id",
            type = BinaryId.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "locationDescription",
            type = StringType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "sourceDescription",
            type = StringType.type,
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        )
    )

    /**
     * Nested under each deliveryOptions entry. id and priceCents are non-null, and parcelSize may
     * be null.
     */
    val priceSelections: List<Selection> = listOf(
        CompiledField(
            name = "id",
            type = BinaryId.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "priceCents",
            type = IntType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "parcelSize",
            type = StringType.type,
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        )
    )
    /**
     * Used for the top-level parameters list. As with the contact info, __typename lets the
     * SavedParameter fragment be matched. The field set is shared with
     * savedParameterListSelections through SavedParameterValueFields.
     */
    val savedParameterSelections: List<Selection> = listOf(
        CompiledField(
            name = "__typename",
            type = StringType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        InlineFragment(
            "SavedParameter",
            listOf("SavedParameter"),
            SavedParameterValueFields.savedParameterValueFields
        )
    )
    /**
     * Nested under informationCard. Unlike the other id fields in this file, both id and name here
     * may be null.
     */
    val informationCardSelections: List<Selection> = listOf(
        CompiledField(
            name = "id",
            type = BinaryId.type,
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "name",
            type = StringType.type,
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        )
    )

    /**
     * Same content as savedParameterSelections, used for the parameters inside
     * energyEfficiencyClass.
     */
    val savedParameterListSelections: List<Selection> = listOf(
        CompiledField(
            name = "__typename",
            type = StringType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        InlineFragment(
            "SavedParameter",
            listOf("SavedParameter"),
            SavedParameterValueFields.savedParameterValueFields
        )
    )
    /**
     * energyEfficiencyClass itself is nullable. Inside it, informationCard may be null and
     * parameters is a list with no nonNull.
     */
    val informationCardAndParameterSelections: List<Selection> = listOf(
        CompiledField(
            name = "informationCard",
            type = EnergyEfficiencyClassInformationCard.type,
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = informationCardSelections
        ),
        CompiledField(
            name = "parameters",
            type = SavedParameter.type.list(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = savedParameterListSelections
        )
    )

    /**
     * Nested under each safetyConditionsDocuments entry. id and name are both non-null.
     */
    val categoryNameSelections: List<Selection> = listOf(
        CompiledField(
            name = "id",
            type = BinaryId.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "name",
            type = StringType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        )
    )

    /**
     * Every photo carries a non-null id and all three URLs.
     */
    val photoSelections: List<Selection> = listOf(
        CompiledField(
            name = "id",
            type = BinaryId.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "imageUrl",
            type = StringType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "originalUrl",
            type = StringType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "thumb150",
            type = StringType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        )
    )

    /**
     * Nested under publicationPackage, which is nullable. upgrades is a nullable list whose items
     * are non-null strings.
     */
    val upgradesSelections: List<Selection> = listOf(
        CompiledField(
            name = "id",
            type = BinaryId.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "upgrades",
            type = StringType.type.nonNull().list(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        )
    )

    /**
     * condition is selected twice with no alias. Both entries share one response key, so they must
     * keep the same type and arguments for the selection to stay valid. description,
     * euContactInfo, productId and promotionId may be null. The three quantity fields and
     * priceCents are non-null ints.
     */
    val offerFormSelections: List<Selection> = listOf(
        CompiledField(
            name = "offerId",
            type = BinaryId.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "editable",
            type = BooleanScalar.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "condition",
            type = StringType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "description",
            type = StringType.type,
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "mainPhotoId",
            type = BinaryId.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "condition",
            type = StringType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "name",
            type = StringType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "contactInfo",
            type = OfferFormContactInfo.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = contactInfoSelections
        ),
        CompiledField(
            name = "euContactInfo",
            type = OfferFormEuContactInfo.type,
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = euContactInfoSelections
        ),
        CompiledField(
            name = "priceCents",
            type = IntType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "priceNegotiable",
            type = BooleanScalar.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "productId",
            type = BinaryId.type,
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "promotionId",
            type = BinaryId.type,
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "totalQuantity",
            type = IntType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "soldQuantity",
            type = IntType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "availableQuantity",
            type = IntType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "type",
            type = OfferType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "category",
            type = CategoryType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = offerTypeSelections
        ),
        CompiledField(
            name = "location",
            type = SavedLocation.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = locationSelections
        ),
        CompiledField(
            name = "deliveryOptions",
            type = DeliveryOption.type.nullableList(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = priceSelections
        ),
        CompiledField(
            name = "parameters",
            type = SavedParameter.type.nullableList(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = savedParameterSelections
        ),
        CompiledField(
            name = "energyEfficiencyClass",
            type = EnergyEfficiencyClass.type,
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = informationCardAndParameterSelections
        ),
        CompiledField(
            name = "safetyConditionsDocuments",
            type = SafetyConditionsDocument.type.nullableList(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = categoryNameSelections
        ),
        CompiledField(
            name = "photos",
            type = Photo.type.nullableList(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = photoSelections
        ),
        CompiledField(
            name = "publicationPackage",
            type = SavedPublicationPackage.type,
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = upgradesSelections
        )
    )

    /**
     * The root needs the offerSlug variable. Its result is typed non-null, so a null
     * offerFormOfferData is not a valid response.
     */
    val offerFormOfferDataSelections: List<Selection> = listOf(
        CompiledField(
            name = "offerFormOfferData",
            type = OfferFormOfferDataType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = listOf(
                Argument(
                    name = "offerSlug",
                    graphqlVariableArgument = GraphqlVariableArgument(
                        "offerSlug"
                    )
                )
            ),
            selections = offerFormSelections
        )
    )
}
