/*
 * Declares, as Apollo compiled field trees, what the create offer restriction query reads back: a
 * title, a message, an optional button link and a metadata object whose extra fields depend on its
 * concrete restriction type. Leaf lists are nested into larger ones through selections(), ending
 * in rootSelections, which wraps everything under the createOfferRestriction field. Kotlin
 * initializes an object's properties from top to bottom, so each list must stay below every list
 * it references. Moving one above its dependency would hand null to the builder.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.notNull
import app.schema.CreateOfferRestriction
import app.schema.CreateOfferRestrictionButton
import app.schema.RestrictionMetadataType
import app.schema.StringType

/** Selection sets of the create offer restriction query. */
object CreateOfferRestrictionSelections {
    /**
     * Fields of the button link. Title and url are both non-null, but the button field itself is
     * nullable, so a missing button arrives as null rather than as an object with empty strings.
     */
    val linkSelections = listOf(
        CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("url", StringType.descriptor.notNull()).build()
    )

    val contactUrlSelections = listOf(
        CompiledField.Builder("contactForBuyersUrl", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("contactForSellersUrl", StringType.descriptor.notNull()).build()
    )

    val accountActivationSelections = listOf(
        CompiledField.Builder("accountActivationUrl", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("accountActivationInfoUrl", StringType.descriptor.notNull()).build()
    )

    val sellingInfoSelections = listOf(
        CompiledField.Builder("possibilityOfSellingInfoUrl", StringType.descriptor.notNull()).build()
    )

    val payOffArrearsSelections = listOf(
        CompiledField.Builder("payOffArrearsUrl", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("payOffArrearsInfoUrl", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("limitationOfAccountFunctionalityInfoUrl", StringType.descriptor.notNull()).build()
    )

    val createOfferPageSelections = listOf(
        CompiledField.Builder("allegroCreateOfferPageUrl", StringType.descriptor.notNull()).build()
    )

    /**
     * __typename is selected first so the response parser can tell which inline fragment applies.
     * Each fragment's type condition names only its own type. For example, metadata of type
     * RestrictionInactiveAccount reads just the two activation URLs, and the other four fragments
     * add nothing.
     */
    val restrictionTypeSelections = listOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("RestrictionAllegroAgreement", listOf("RestrictionAllegroAgreement")).selections(contactUrlSelections).build(),
        CompiledFragment.Builder("RestrictionInactiveAccount", listOf("RestrictionInactiveAccount")).selections(accountActivationSelections).build(),
        CompiledFragment.Builder("RestrictionOutsideEuropeanUnion", listOf("RestrictionOutsideEuropeanUnion")).selections(sellingInfoSelections).build(),
        CompiledFragment.Builder("RestrictionSellingBlocked", listOf("RestrictionSellingBlocked")).selections(payOffArrearsSelections).build(),
        CompiledFragment.Builder("RestrictionB2cBlockedSell", listOf("RestrictionB2cBlockedSell")).selections(createOfferPageSelections).build()
    )

    /**
     * Only button is nullable here. Title, message and metadata are wrapped in notNull, so a null
     * in any of them is a parse failure rather than an absent value.
     */
    val createOfferRestrictionSelections = listOf(
        CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("message", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("button", CreateOfferRestrictionButton.descriptor).selections(linkSelections).build(),
        CompiledField.Builder("metadata", RestrictionMetadataType.type.notNull()).selections(restrictionTypeSelections).build()
    )

    /**
     * The root field is not wrapped in notNull, so a null createOfferRestriction result is
     * accepted.
     */
    val rootSelections = listOf(
        CompiledField.Builder("createOfferRestriction", CreateOfferRestriction.descriptor).selections(createOfferRestrictionSelections).build()
    )
}
