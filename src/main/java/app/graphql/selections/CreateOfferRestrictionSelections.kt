package app.graphql.selections

import app.graphql.model.CompiledField
import app.graphql.model.GraphqlTypes
import app.graphql.model.InlineFragment
import app.schema.CreateOfferRestriction
import app.schema.CreateOfferRestrictionButton
import app.schema.RestrictionMetadataType
import app.schema.StringType

/** Selection sets of the create offer restriction query. */
object CreateOfferRestrictionSelections {
    /**
     * Both are non-null, so a button that is present always has a title and a url.
     */
    val linkSelections = listOf(
        CompiledField("title", GraphqlTypes.nonNull(StringType.descriptor)),
        CompiledField("url", GraphqlTypes.nonNull(StringType.descriptor))
    )

    val contactUrlSelections = listOf(
        CompiledField("contactForBuyersUrl", GraphqlTypes.nonNull(StringType.descriptor)),
        CompiledField("contactForSellersUrl", GraphqlTypes.nonNull(StringType.descriptor))
    )

    val accountActivationSelections = listOf(
        CompiledField("accountActivationUrl", GraphqlTypes.nonNull(StringType.descriptor)),
        CompiledField("accountActivationInfoUrl", GraphqlTypes.nonNull(StringType.descriptor))
    )

    val sellingInfoSelections = listOf(
        CompiledField("possibilityOfSellingInfoUrl", GraphqlTypes.nonNull(StringType.descriptor))
    )

    val payOffArrearsSelections = listOf(
        CompiledField("payOffArrearsUrl", GraphqlTypes.nonNull(StringType.descriptor)),
        CompiledField("payOffArrearsInfoUrl", GraphqlTypes.nonNull(StringType.descriptor)),
        CompiledField("limitationOfAccountFunctionalityInfoUrl", GraphqlTypes.nonNull(StringType.descriptor))
    )

    val createOfferPageSelections = listOf(
        CompiledField("allegroCreateOfferPageUrl", GraphqlTypes.nonNull(StringType.descriptor))
    )

    /**
     * The url fields that arrive depend on "__typename", with one fragment per restriction type. A
     * restriction type not listed here yields only its type name.
     */
    val restrictionTypeSelections = listOf(
        CompiledField("__typename", GraphqlTypes.nonNull(StringType.descriptor)),
        InlineFragment(
            typeCondition = "RestrictionAllegroAgreement",
            enclosingTypeNames = listOf("RestrictionAllegroAgreement"),
            children = contactUrlSelections
        ),
        InlineFragment(
            typeCondition = "RestrictionInactiveAccount",
            enclosingTypeNames = listOf("RestrictionInactiveAccount"),
            children = accountActivationSelections
        ),
        InlineFragment(
            typeCondition = "RestrictionOutsideEuropeanUnion",
            enclosingTypeNames = listOf("RestrictionOutsideEuropeanUnion"),
            children = sellingInfoSelections
        ),
        InlineFragment(
            typeCondition = "RestrictionSellingBlocked",
            enclosingTypeNames = listOf("RestrictionSellingBlocked"),
            children = payOffArrearsSelections
        ),
        InlineFragment(
            typeCondition = "RestrictionB2cBlockedSell",
            enclosingTypeNames = listOf("RestrictionB2cBlockedSell"),
            children = createOfferPageSelections
        )
    )

    /**
     * "button" may be null. "metadata" is non-null, so every restriction carries a type name.
     */
    val createOfferRestrictionSelections = listOf(
        CompiledField("title", GraphqlTypes.nonNull(StringType.descriptor)),
        CompiledField("message", GraphqlTypes.nonNull(StringType.descriptor)),
        CompiledField(
            name = "button",
            type = CreateOfferRestrictionButton.descriptor,
            selections = linkSelections
        ),
        CompiledField(
            name = "metadata",
            type = GraphqlTypes.nonNull(RestrictionMetadataType.descriptor),
            selections = restrictionTypeSelections
        )
    )

    /**
     * The root field takes no arguments and is nullable.
     */
    val rootSelections = listOf(
        CompiledField(
            name = "createOfferRestriction",
            type = CreateOfferRestriction.descriptor,
            selections = createOfferRestrictionSelections
        )
    )
}
