package app.graphql.selections

import factories.ListFactory
import factories.NoDirectives
import app.graphql.fields.AdBannerCardSelections
import app.graphql.fields.AdBannerCarouselSelections
import app.graphql.fields.AdBannerSelections
import app.graphql.fields.ColorFields
import app.graphql.fields.ImageUrlFields
import app.graphql.fields.LinkBlockFields
import app.graphql.fields.OfferFields2
import app.graphql.fields.OrderFields
import graphql.CompiledField
import graphql.GraphqlTypes
import graphql.InlineFragment
import graphql.Selection
import ui.layout.ConditionalSelections
import app.schema.EuTaxResidencyRestriction
import app.schema.IntType
import app.schema.MyOffer
import schema.OrderType
import app.schema.SellingData
import app.schema.StringType
import utils.CollectionUtils
import wrappers.GraphqlTypeWrapper

// Compiled selection sets for the selling dashboard data and its item types.
object SellingDataSelections {
    /**
     * The restriction selects __typename plus LinkBlockFields.fields under the
     * EuTaxResidencyRestriction type condition.
     */
    @JvmField
    val euTaxSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "__typename",
            GraphqlTypes.nonNull(StringType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        ConditionalSelections.conditional(
            LinkBlockFields.fields,
            "selections",
            "EuTaxResidencyRestriction",
            CollectionUtils.singletonList("EuTaxResidencyRestriction"),
            LinkBlockFields.fields
        )
    ))

    /**
     * InfoItem selects only text, which may be null.
     */
    @JvmField
    val infoItemSelections: List<Selection> = CollectionUtils.singletonList(
        CompiledField(
            "text",
            StringType.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    )

    /**
     * Statistics block: title, subtitle and the three counts are all non-null, so a zero count
     * arrives as 0 rather than null.
     */
    @JvmField
    val sellingStatisticsSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "title",
            GraphqlTypes.nonNull(StringType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        CompiledField(
            "subtitle",
            GraphqlTypes.nonNull(StringType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        CompiledField(
            "views",
            GraphqlTypes.nonNull(IntType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        CompiledField(
            "follows",
            GraphqlTypes.nonNull(IntType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        CompiledField(
            "messages",
            GraphqlTypes.nonNull(IntType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    ))

    /**
     * Offer entries take __typename plus OfferFields2.offerSelections under the MyOffer type
     * condition.
     */
    @JvmField
    val myOfferSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "__typename",
            GraphqlTypes.nonNull(StringType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        ConditionalSelections.conditional(
            OfferFields2.offerSelections,
            "selections",
            "MyOffer",
            CollectionUtils.singletonList("MyOffer"),
            OfferFields2.offerSelections
        )
    ))

    /**
     * MyOffers carries only its offers list, and each entry is expanded by myOfferSelections.
     */
    @JvmField
    val myOffersSelections: List<Selection> = CollectionUtils.singletonList(
        CompiledField(
            "offers",
            GraphqlTypeWrapper.nonNullList(MyOffer.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            myOfferSelections
        )
    )

    /**
     * Same pair of __typename and OrderFields.orderSelections as
     * SellerOrdersSelections.orderSelections, held in a separate list.
     */
    @JvmField
    val orderSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "__typename",
            GraphqlTypes.nonNull(StringType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        ConditionalSelections.conditional(
            OrderFields.orderSelections,
            "selections",
            "Order",
            CollectionUtils.singletonList("Order"),
            OrderFields.orderSelections
        )
    ))

    @JvmField
    val ordersSelections: List<Selection> = CollectionUtils.singletonList(
        CompiledField(
            "orders",
            GraphqlTypeWrapper.nonNullList(OrderType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            orderSelections
        )
    )

    /**
     * The AdBannerStepper type condition takes AdBannerCardSelections.fields, while the
     * AdBannerCard list further down takes AdBannerSelections.fields. Editing either shared list
     * affects only the banner type that uses it here.
     */
    @JvmField
    val adBannerStepperSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "__typename",
            GraphqlTypes.nonNull(StringType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        ConditionalSelections.conditional(
            AdBannerCardSelections.fields,
            "selections",
            "AdBannerStepper",
            CollectionUtils.singletonList("AdBannerStepper"),
            AdBannerCardSelections.fields
        )
    ))

    @JvmField
    val adBannerCarouselSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "__typename",
            GraphqlTypes.nonNull(StringType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        ConditionalSelections.conditional(
            AdBannerCarouselSelections.fields,
            "selections",
            "AdBannerCarousel",
            CollectionUtils.singletonList("AdBannerCarousel"),
            AdBannerCarouselSelections.fields
        )
    ))

    /**
     * AdBannerHero takes ImageUrlFields.imageUrlSelections, and AdBannerBar below takes
     * ColorFields.colorFields. Each banner type keeps its own list so the types can change
     * independently.
     */
    @JvmField
    val adBannerHeroSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "__typename",
            GraphqlTypes.nonNull(StringType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        ConditionalSelections.conditional(
            ImageUrlFields.imageUrlSelections,
            "selections",
            "AdBannerHero",
            CollectionUtils.singletonList("AdBannerHero"),
            ImageUrlFields.imageUrlSelections
        )
    ))

    @JvmField
    val adBannerBarSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "__typename",
            GraphqlTypes.nonNull(StringType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        ConditionalSelections.conditional(
            ColorFields.colorFields,
            "selections",
            "AdBannerBar",
            CollectionUtils.singletonList("AdBannerBar"),
            ColorFields.colorFields
        )
    ))

    @JvmField
    val adBannerCardSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "__typename",
            GraphqlTypes.nonNull(StringType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        ConditionalSelections.conditional(
            AdBannerSelections.fields,
            "selections",
            "AdBannerCard",
            CollectionUtils.singletonList("AdBannerCard"),
            AdBannerSelections.fields
        )
    ))

    /**
     * Selections for each sellingData item. GraphQL sets __typename to the item's concrete type
     * and applies only the matching inline fragment. An item whose type is not listed here comes
     * back with __typename alone. Each ad-banner fragment nests a list that repeats __typename
     * under its own type condition.
     */
    @JvmField
    val sellingDataFragmentSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "__typename",
            GraphqlTypes.nonNull(StringType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        InlineFragment("InfoItem", CollectionUtils.singletonList("InfoItem"), infoItemSelections),
        InlineFragment("SellingStatistics", CollectionUtils.singletonList("SellingStatistics"), sellingStatisticsSelections),
        InlineFragment("MyOffers", CollectionUtils.singletonList("MyOffers"), myOffersSelections),
        InlineFragment("Orders", CollectionUtils.singletonList("Orders"), ordersSelections),
        InlineFragment("AdBannerStepper", CollectionUtils.singletonList("AdBannerStepper"), adBannerStepperSelections),
        InlineFragment("AdBannerCarousel", CollectionUtils.singletonList("AdBannerCarousel"), adBannerCarouselSelections),
        InlineFragment("AdBannerHero", CollectionUtils.singletonList("AdBannerHero"), adBannerHeroSelections),
        InlineFragment("AdBannerBar", CollectionUtils.singletonList("AdBannerBar"), adBannerBarSelections),
        InlineFragment("AdBannerCard", CollectionUtils.singletonList("AdBannerCard"), adBannerCardSelections)
    ))

    /**
     * Root selections. sellingData is a non-null list of non-null items, so neither the list nor
     * any entry may be null. euTaxResidencyRestriction may be null. Object properties initialize
     * top to bottom, so this list must stay below everything it nests.
     */
    @JvmField
    val sellingDataRootSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "euTaxResidencyRestriction",
            EuTaxResidencyRestriction.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            euTaxSelections
        ),
        CompiledField(
            "sellingData",
            GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(SellingData.type))),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            sellingDataFragmentSelections
        )
    ))
}
