/*
 * Declares, as Apollo compiled selections, which fields the offerFormOfferData query reads for one
 * offer chosen by the offerSlug variable. The tree is built bottom-up: each small list names the
 * fields of one nested object, offerFormSelections attaches those lists to the offer's
 * object-typed fields, and offerFormOfferDataSelections hangs that list under the single root
 * field. Type wrappers apply innermost first, so notNull().list().notNull() reads as a non-null
 * list of non-null items.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import app.graphql.fields.OfferFormContactSelections
import app.graphql.fields.SavedParameterValueFields
import app.graphql.fields.SellerContactSelections
import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.CategoryType
import app.schema.DeliveryOption
import app.schema.EnergyEfficiencyClass
import app.schema.EnergyEfficiencyClassInformationCard
import app.schema.IntType
import app.schema.OfferFormContactInfo
import app.schema.OfferFormEuContactInfo
import app.schema.OfferFormOfferData
import app.schema.Photo
import app.schema.SafetyConditionsDocument
import app.schema.SavedLocation
import app.schema.SavedParameter
import app.schema.SavedPublicationPackage
import app.schema.StringType
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

/**
 * CompiledSelection tree for offerFormOfferData. Object vals initialise top to bottom, so every nested
 * list has to be declared above offerFormSelections and the root.
 */
object OfferFormOfferData {

    /**
     * Selects __typename beside an inline fragment on OfferFormContactInfo; the fragment's fields
     * from OfferFormContactSelections apply only when the returned __typename is one of the listed
     * possible types, so __typename has to stay in this list.
     */
    val contactInfoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("OfferFormContactInfo", listOf("OfferFormContactInfo")).selections(OfferFormContactSelections.fields).build()
    )

    /**
     * Same pattern as contactInfoSelections, for the nullable euContactInfo field, but the
     * fragment on OfferFormEuContactInfo takes its fields from SellerContactSelections.fields.
     */
    val euContactInfoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("OfferFormEuContactInfo", listOf("OfferFormEuContactInfo")).selections(SellerContactSelections.fields).build()
    )

    /**
     * Attached to the category field; supportedFormsOfSale and breadcrumbs may contain no null at
     * any level, and iconUrl is the only nullable field here.
     */
    val offerTypeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("iconUrl", StringType.descriptor).build(),
        CompiledField.Builder("supportedFormsOfSale", OfferType.type.notNull().list().notNull()).build(),
        CompiledField.Builder("supportedOfferFormType", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("breadcrumbs", StringType.descriptor.notNull().list().notNull()).build()
    )

    val locationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("locationDescription", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("sourceDescription", StringType.descriptor).build()
    )

    /**
     * Applied to each entry of the nullable deliveryOptions list: a present entry needs id and
     * priceCents, while parcelSize may be null.
     */
    val priceSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("priceCents", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("parcelSize", StringType.descriptor).build()
    )
    /**
     * Same contents as savedParameterSelections' twin below, but used only under the offer's own
     * parameters field.
     */
    val savedParameterSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("SavedParameter", listOf("SavedParameter")).selections(SavedParameterValueFields.savedParameterValueFields).build()
    )
    /**
     * Selected under energyEfficiencyClass.informationCard; unlike most lists here, both id and
     * name may be null.
     */
    val informationCardSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", BinaryId.descriptor).build(),
        CompiledField.Builder("name", StringType.descriptor).build()
    )

    val savedParameterListSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("SavedParameter", listOf("SavedParameter")).selections(SavedParameterValueFields.savedParameterValueFields).build()
    )
    /**
     * Children of energyEfficiencyClass: an optional information card and a nullable list of saved
     * parameters, both built from the lists above it.
     */
    val informationCardAndParameterSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("informationCard", EnergyEfficiencyClassInformationCard.type).selections(informationCardSelections).build(),
        CompiledField.Builder("parameters", SavedParameter.type.list()).selections(savedParameterListSelections).build()
    )

    /**
     * Only id and name, both non-null; offerFormSelections attaches it to
     * safetyConditionsDocuments.
     */
    val categoryNameSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("name", StringType.descriptor.notNull()).build()
    )

    /**
     * Every photo field is non-null, yet the photos list holding these entries is nullable, so
     * photos may be absent but any returned photo must carry all four fields.
     */
    val photoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("imageUrl", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("originalUrl", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("thumb150", StringType.descriptor.notNull()).build()
    )

    /**
     * upgrades is notNull().list(): the list may be null, but a present list may hold no null
     * entry, so null and ["a","b"] fit while ["a", null] does not.
     */
    val upgradesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("upgrades", StringType.descriptor.notNull().list()).build()
    )

    /**
     * Scalar entries take no sub-selection; object-typed entries point at the lists above.
     * description, productId, promotionId, euContactInfo, energyEfficiencyClass,
     * publicationPackage and the four list fields are optional, while quantities, price, type,
     * category and location are required.
     */
    val offerFormSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("offerId", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("editable", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("condition", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("description", StringType.descriptor).build(),
        CompiledField.Builder("mainPhotoId", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("condition", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("contactInfo", OfferFormContactInfo.type.notNull()).selections(contactInfoSelections).build(),
        CompiledField.Builder("euContactInfo", OfferFormEuContactInfo.descriptor).selections(euContactInfoSelections).build(),
        CompiledField.Builder("priceCents", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("priceNegotiable", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("productId", BinaryId.descriptor).build(),
        CompiledField.Builder("promotionId", BinaryId.descriptor).build(),
        CompiledField.Builder("totalQuantity", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("soldQuantity", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("availableQuantity", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("type", OfferType.type.notNull()).build(),
        CompiledField.Builder("category", CategoryType.type.notNull()).selections(offerTypeSelections).build(),
        CompiledField.Builder("location", SavedLocation.type.notNull()).selections(locationSelections).build(),
        CompiledField.Builder("deliveryOptions", DeliveryOption.type.list()).selections(priceSelections).build(),
        CompiledField.Builder("parameters", SavedParameter.type.list()).selections(savedParameterSelections).build(),
        CompiledField.Builder("energyEfficiencyClass", EnergyEfficiencyClass.type).selections(informationCardAndParameterSelections).build(),
        CompiledField.Builder("safetyConditionsDocuments", SafetyConditionsDocument.type.list()).selections(categoryNameSelections).build(),
        CompiledField.Builder("photos", Photo.type.list()).selections(photoSelections).build(),
        CompiledField.Builder("publicationPackage", SavedPublicationPackage.type).selections(upgradesSelections).build()
    )

    /**
     * The offerSlug argument is a CompiledVariable, so its value is looked up by name in the
     * operation's variables when the field is resolved rather than fixed here.
     */
    val offerFormOfferDataSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("offerFormOfferData", OfferFormOfferData.descriptor.notNull()).arguments(listOf(
                CompiledArgument(
                    name = "offerSlug",
                    value = CompiledVariable(
                        "offerSlug"
                    )
                )
            )).selections(offerFormSelections).build()
    )
}
