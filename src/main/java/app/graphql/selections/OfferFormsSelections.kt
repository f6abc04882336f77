/*
 * Builds, once when the object initializes, the Apollo compiled selection tree for one query with
 * three root fields: offerFormMetadata, formsOfSaleData and publicationPackagesData. All three
 * roots receive the same categoryId and sourceId variables. Below them, each form of sale carries
 * promotions with prices and terms, and the package data carries publication packages with their
 * upgrades. Every Description node is read through the same pattern of __typename plus a
 * Description fragment over DescriptionTextSelections.fields. Lists are declared leaf-first
 * because object properties initialize in declaration order, so each list comes after every list
 * it nests.
 */
package app.graphql.selections

import app.graphql.fields.DescriptionTextSelections
import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.DescriptionMetadataType
import app.schema.DescriptionsMetadataType
import app.schema.FormOfSale
import app.schema.FormsOfSaleData
import app.schema.IntType
import app.schema.OfferFormMetadata
import app.schema.PackageUpgradeType
import app.schema.Promotion
import app.schema.PromotionsData
import app.schema.PublicationPackage
import app.schema.PublicationPackagesData
import app.schema.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

/**
 * Compiled GraphQL selections for the offer form metadata, forms of sale and publication packages.
 */
object OfferFormsSelections {
    /**
     * The only field read from offerFormMetadata, and it is declared non-null.
     */
    private val publicationFieldSubtitleSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "publicationPackageFieldSubtitle",
                type = StringType.descriptor.notNull(),
            ).build(),
        )

    /**
     * __typename is what the response is checked against for the Description fragment: an item
     * whose typename is not Description gets only __typename and none of the text fields. Used for
     * a promotion's descriptionV2.
     */
    private val descriptionSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = StringType.descriptor.notNull(),
            ).build(),
            (
                CompiledFragment.Builder(
                    typeCondition = "Description",
                    possibleTypes = listOf("Description"),
                ).selections(
                    selections = DescriptionTextSelections.fields,
                ).build()
            ),
        )

    /**
     * Fields of each promotion in promotionsData.promotions. descriptionV2 is a non-null list of
     * non-null entries, so a promotion with no description entries comes back as an empty list,
     * never null. Both price fields lack notNull, so a promotion may have no price and no previous
     * price.
     */
    private val descriptionFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "id",
                type = BinaryId.descriptor.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "title",
                type = StringType.descriptor.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "titleV2",
                type = StringType.descriptor.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "iconUrl",
                type = StringType.descriptor,
            ).build(),
            CompiledField.Builder(
                name = "summaryTitle",
                type = StringType.descriptor.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "highlight",
                type = StringType.descriptor,
            ).build(),
            CompiledField.Builder(
                name = "descriptionV2",
                type = DescriptionMetadataType.type.notNull().list().notNull(),
            )
                .selections(
                    selections = descriptionSelections,
                ).build(),
            CompiledField.Builder(
                name = "priceCents",
                type = IntType.descriptor,
            ).build(),
            CompiledField.Builder(
                name = "previousPriceCents",
                type = IntType.descriptor,
            ).build(),
            CompiledField.Builder(
                name = "activeToDescription",
                type = StringType.descriptor,
            ).build(),
            CompiledField.Builder(
                name = "description",
                type = StringType.descriptor,
            ).build(),
        )

    /**
     * Same content as descriptionSelections, kept as its own list for the promotion terms.
     */
    private val descriptionTypenameSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = StringType.descriptor.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "Description",
                possibleTypes = listOf("Description"),
            ).selections(
                selections = DescriptionTextSelections.fields,
            ).build(),
        )

    /**
     * `terms` is a nullable list of non-null items, unlike descriptionV2: the whole list may be
     * null, but no single entry in it may be.
     */
    private val termsSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "terms",
                type = DescriptionMetadataType.type.notNull().list(),
            )
                .selections(
                    selections = descriptionTypenameSelections,
                ).build(),
        )

    /**
     * Contents of promotionsData: a required `hidden` flag, the required promotion list, and a
     * nullable descriptionsMetadata object whose only field is terms. A null descriptionsMetadata
     * therefore means no terms object at all, which differs from a present object with a null or
     * empty terms list.
     */
    private val promotionFieldSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "hidden",
                type = BooleanScalar.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "promotions",
                type = Promotion.descriptor.notNull().list().notNull(),
            )
                .selections(
                    selections = descriptionFields,
                ).build(),
            CompiledField.Builder(
                name = "descriptionsMetadata",
                type = DescriptionsMetadataType.type,
            )
                .selections(
                    selections = termsSelections,
                ).build(),
        )

    /**
     * Fields of one form of sale: its non-null `type`, decoded with OfferType, and its non-null
     * promotionsData.
     */
    private val promotionsDataSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "type",
                type = OfferType.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "promotionsData",
                type = PromotionsData.descriptor.notNull(),
            )
                .selections(
                    selections = promotionFieldSelections,
                ).build(),
        )

    /**
     * Wraps the form-of-sale fields in a non-null list of non-null items, so
     * formsOfSaleData.formsOfSale is at least an empty list and never holds a null entry.
     */
    private val formsOfSaleSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "formsOfSale",
                type = FormOfSale.type.notNull().list().notNull(),
            )
                .selections(
                    selections = promotionsDataSelections,
                ).build(),
        )

    /**
     * Description fragment for a publication package's own descriptionsMetadata inside
     * publicationPackageSelections.
     */
    private val packageDescriptionSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = StringType.descriptor.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "Description",
                possibleTypes = listOf("Description"),
            ).selections(
                selections = DescriptionTextSelections.fields,
            ).build(),
        )

    /**
     * Description fragment for each upgrade's descriptionsMetadata inside
     * packageUpgradesSelections. It has the same content as packageDescriptionSelections, so a
     * change to the Description text fields belongs in DescriptionTextSelections.fields, not in
     * these lists.
     */
    private val upgradeDescriptionSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = StringType.descriptor.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "Description",
                possibleTypes = listOf("Description"),
            ).selections(
                selections = DescriptionTextSelections.fields,
            ).build(),
        )

    /**
     * Fields of one package upgrade. Here descriptionsMetadata is a non-null list, whereas on the
     * package itself it may be null. upgradePriceCents is the only nullable field; editable and
     * enabledByDefault are both required booleans.
     */
    private val packageUpgradesSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "descriptionsMetadata",
                type = DescriptionMetadataType.type.notNull().list().notNull(),
            )
                .selections(
                    selections = upgradeDescriptionSelections,
                ).build(),
            CompiledField.Builder(
                name = "summaryTitle",
                type = StringType.descriptor.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "title",
                type = StringType.descriptor.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "editable",
                type = BooleanScalar.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "enabledByDefault",
                type = BooleanScalar.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "upgradePriceCents",
                type = IntType.descriptor,
            ).build(),
            CompiledField.Builder(
                name = "type",
                type = StringType.descriptor.notNull(),
            ).build(),
        )

    /**
     * Fields of one publication package. packageUpgrades is a nullable list of non-null upgrades,
     * so a package may report no upgrade list at all. priceCents is non-null while
     * previousPriceCents is nullable, so only the previous price can be missing.
     */
    private val publicationPackageSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "id",
                type = BinaryId.descriptor.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "title",
                type = StringType.descriptor.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "iconUrl",
                type = StringType.descriptor,
            ).build(),
            CompiledField.Builder(
                name = "highlight",
                type = StringType.descriptor,
            ).build(),
            CompiledField.Builder(
                name = "descriptionsMetadata",
                type = DescriptionMetadataType.type.notNull().list(),
            )
                .selections(
                    selections = packageDescriptionSelections,
                ).build(),
            CompiledField.Builder(
                name = "disabled",
                type = BooleanScalar.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "durationDescription",
                type = StringType.descriptor.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "packageUpgrades",
                type = PackageUpgradeType.type.notNull().list(),
            )
                .selections(
                    selections = packageUpgradesSelections,
                ).build(),
            CompiledField.Builder(
                name = "previousPriceCents",
                type = IntType.descriptor,
            ).build(),
            CompiledField.Builder(
                name = "priceCents",
                type = IntType.descriptor.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "summaryTitle",
                type = StringType.descriptor.notNull(),
            ).build(),
        )

    /**
     * Same Description fragment again, nested by publicationPackageListSelections for a package's
     * descriptionsMetadata.
     */
    private val packageDescriptionTypenameSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = StringType.descriptor.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "Description",
                possibleTypes = listOf("Description"),
            ).selections(
                selections = DescriptionTextSelections.fields,
            ).build(),
        )

    /**
     * Same Description fragment again, nested by packageUpgradesListSelections for an upgrade's
     * descriptionsMetadata.
     */
    private val upgradeDescriptionTypenameSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = StringType.descriptor.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "Description",
                possibleTypes = listOf("Description"),
            ).selections(
                selections = DescriptionTextSelections.fields,
            ).build(),
        )

    /**
     * Same fields and nullability as packageUpgradesSelections, wired to
     * upgradeDescriptionTypenameSelections instead. A field added to only one of the two lists
     * leaves the two publicationPackagesV2 entries asking for different field sets.
     */
    private val packageUpgradesListSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "descriptionsMetadata",
                type = DescriptionMetadataType.type.notNull().list().notNull(),
            )
                .selections(
                    selections = upgradeDescriptionTypenameSelections,
                ).build(),
            CompiledField.Builder(
                name = "summaryTitle",
                type = StringType.descriptor.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "title",
                type = StringType.descriptor.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "editable",
                type = BooleanScalar.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "enabledByDefault",
                type = BooleanScalar.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "upgradePriceCents",
                type = IntType.descriptor,
            ).build(),
            CompiledField.Builder(
                name = "type",
                type = StringType.descriptor.notNull(),
            ).build(),
        )

    /**
     * Matches publicationPackageSelections field for field, with the same nullability; it differs
     * only in which Description and upgrade lists it nests.
     */
    private val publicationPackageListSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "id",
                type = BinaryId.descriptor.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "title",
                type = StringType.descriptor.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "iconUrl",
                type = StringType.descriptor,
            ).build(),
            CompiledField.Builder(
                name = "highlight",
                type = StringType.descriptor,
            ).build(),
            CompiledField.Builder(
                name = "descriptionsMetadata",
                type = DescriptionMetadataType.type.notNull().list(),
            )
                .selections(
                    selections = packageDescriptionTypenameSelections,
                ).build(),
            CompiledField.Builder(
                name = "disabled",
                type = BooleanScalar.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "durationDescription",
                type = StringType.descriptor.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "packageUpgrades",
                type = PackageUpgradeType.type.notNull().list(),
            )
                .selections(
                    selections = packageUpgradesListSelections,
                ).build(),
            CompiledField.Builder(
                name = "previousPriceCents",
                type = IntType.descriptor,
            ).build(),
            CompiledField.Builder(
                name = "priceCents",
                type = IntType.descriptor.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "summaryTitle",
                type = StringType.descriptor.notNull(),
            ).build(),
        )

    /**
     * Contents of publicationPackagesData. defaultPublicationPackage is a nullable BinaryId, not a
     * nested object. publicationPackagesV2 appears twice with the same name, no arguments and the
     * same type; under GraphQL field merging both entries share one response key, so the response
     * holds one list whose items carry the union of both sub-selections.
     */
    private val publicationPackagesDataSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "hidden",
                type = BooleanScalar.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "defaultPublicationPackage",
                type = BinaryId.descriptor,
            ).build(),
            CompiledField.Builder(
                name = "publicationPackagesV2",
                type = PublicationPackage.descriptor.notNull().list(),
            )
                .selections(
                    selections = publicationPackageSelections,
                ).build(),
            CompiledField.Builder(
                name = "publicationPackagesV2",
                type = PublicationPackage.descriptor.notNull().list(),
            )
                .selections(
                    selections = publicationPackageListSelections,
                ).build(),
        )

    /**
     * The only public list. Each root field binds categoryId and sourceId to the same two
     * operation variables, so one set of variable values drives all three. All three roots are
     * non-null, so under GraphQL null propagation a null in any of them turns the whole data
     * object into null.
     */
    val offerFormsRootSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "offerFormMetadata",
                type = OfferFormMetadata.descriptor.notNull(),
            )
                .arguments(
                    listOf(
                        CompiledArgument.Builder("categoryId", CompiledVariable("categoryId")).build(),
                        CompiledArgument.Builder("sourceId", CompiledVariable("sourceId")).build(),
                    ),
                )
                .selections(
                    selections = publicationFieldSubtitleSelections,
                ).build(),
            CompiledField.Builder(
                name = "formsOfSaleData",
                type = FormsOfSaleData.type.notNull(),
            )
                .arguments(
                    listOf(
                        CompiledArgument.Builder("categoryId", CompiledVariable("categoryId")).build(),
                        CompiledArgument.Builder("sourceId", CompiledVariable("sourceId")).build(),
                    ),
                )
                .selections(
                    selections = formsOfSaleSelections,
                ).build(),
            CompiledField.Builder(
                name = "publicationPackagesData",
                type = PublicationPackagesData.descriptor.notNull(),
            )
                .arguments(
                    listOf(
                        CompiledArgument.Builder("categoryId", CompiledVariable("categoryId")).build(),
                        CompiledArgument.Builder("sourceId", CompiledVariable("sourceId")).build(),
                    ),
                )
                .selections(
                    selections = publicationPackagesDataSelections,
                ).build(),
        )
}
