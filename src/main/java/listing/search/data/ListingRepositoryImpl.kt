/*
 * Loads listing pages, promoted-offer sponsor content and listing banners over GraphQL through an
 * Apollo client, and turns the generated query models into domain objects. It also reads and
 * writes dismissed banners through a local DAO. Each network method executes its query, passes the
 * response to DataUnwrapper.unwrap, and maps the result with the injected mappers. Sponsor content
 * and banners use a cache-first fetch policy, while listing pages use the client's default policy.
 * The repository keeps no mutable state of its own, so its methods can be called in any order.
 */
package listing.search.data

import android.graphics.Color
import apollo.ApolloClientHolder
import apollo3.DataUnwrapper
import app.filters.listing.BasicFilters
import app.graphql2.ListingBannersQuery
import app.graphql2.ListingItemsQuery
import app.graphql2.PromotedOfferSponsorContentQuery
import app.listing.mapper.ListingMapper
import app.listing.query.ListingParamsData
import app.listing.query.ListingPhraseSuggestion
import app.listing.query.ListingQueryInputs
import app.listing.query.ListingResponse
import categories2.CategoryMapper
import app.price.PriceFormatter
import app.price.PromotedOfferMapper
import app.search.mapping.SearchRequestMapper
import app.storage.DismissedListingBannersDao
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import listing.banner.DismissedListingBanner
import listing.data.ListingItemsData
import app.listing.ListingRepository
import location.Location
import pl.ixdavia.android.lokalnie.filters.domain.model.DeliveryFilter
import pl.ixdavia.android.lokalnie.listing.search.domain.model.ListingBanner
import pl.ixdavia.android.lokalnie.listing.search.domain.model.PromotedOfferSponsorContent

/**
 * Holds only injected collaborators, and the Apollo client is read from remoteSource on each call.
 */
internal class ListingRepositoryImpl(
    private val remoteSource: ApolloClientHolder,
    private val offerMapper: ListingMapper,
    private val filterMapper: SearchRequestMapper,
    private val domainMapper: PriceFormatter,
    private val categoryMapper: CategoryMapper,
    private val promotedOfferMapper: PromotedOfferMapper,
    private val localSource: DismissedListingBannersDao
) : ListingRepository {

    /**
     * Requests a page of 30 items after afterCursor. Null sortingMethod and url are left out of
     * the query as Absent, but afterCursor and location are always wrapped in Present, so a null
     * there is sent as an explicit null. The listing filters come from the basic filters, phrase
     * and parameters through filterMapper.
     */
    override suspend fun getListingPage(queryInputs: ListingQueryInputs): ListingResponse {
        with(queryInputs) {
            return DataUnwrapper.unwrap(
                remoteSource.apolloClient.query(
                    ListingItemsQuery(
                        first = Optional.Present(30),
                        after = Optional.Present(afterCursor),
                        location = Optional.Present(location),
                        sortingMethod = sortingMethod?.let { Optional.Present(it) } ?: Optional.Absent,
                        listingFilters = filterMapper
                            .toSearchRequest(
                                this.basicFilters,
                                this.phrase,
                                this.parameters
                            ),
                        listingUrl = url?.let { Optional.Present(it) } ?: Optional.Absent
                    )
                )
                    .execute()
            )
                .listingItemsV2
                .let {
                    // Computed once because it serves two purposes: resolving the selected
                    // condition ids below and building availableOfferConditions, which becomes an
                    // empty list when the server sends none.
                    val offerConditions = it?.availableConditions?.map { it.listingOfferConditions }

                    // Edges with a null node or fragment are skipped. A missing edge list gives an
                    // empty item list, totalOfferCount may stay null, and a missing
                    // availableRadiuses list becomes empty.
                    ListingResponse(
                        itemsData = ListingItemsData(
                            items = it?.edges?.mapNotNull { it?.node?.listingItemV2?.let(offerMapper::mapAdvert) }
                                ?: listOf(),
                            pageInfo = offerMapper.mapUser(it?.pageInfo?.pageInfo),
                            totalOfferCount = it?.totalCount
                        ),
                        paramsData = if (queryInputs.url != null || queryInputs.basicFilters?.category?.hasOnlyRequiredData() == true) {
                            // Built only for URL requests, or when the category filter holds just
                            // its required data; in every other case paramsData is null. Without
                            // listingParams, basicFilters is null but sortingMethod and phrase are
                            // still filled. Each selected condition id is looked up among
                            // availableConditions and dropped when absent: selected a and x with
                            // available a and b maps only a. A sorting rawValue that matches no
                            // domain SortingMethod gives null.
                            ListingParamsData(
                                basicFilters = it
                                    ?.listingParams
                                    ?.listingParams
                                    ?.let { await ->
                                        BasicFilters(
                                            category = it?.activeCategory?.listingCategory?.let {
                                                // Here it is the outer listingItemsV2, so the
                                                // category comes from activeCategory rather than
                                                // from listingParams.
                                                domainMapper.categoryDomainMapper.toCategory(
                                                    it
                                                )
                                            },
                                            location = await.city?.listingCity
                                                ?.let { Location(it.slug, it.name, it.county, it.state) },
                                            searchRadius = await.searchRadius,
                                            priceRange = BasicFilters.PriceRange(
                                                fromValue = PriceFormatter.formatPrice(await.priceFromCents),
                                                toValue = PriceFormatter.formatPrice(await.priceToCents)
                                            ),
                                            offerConditions = await.offerConditionsV2?.mapNotNull { conditionId ->
                                                offerConditions
                                                    ?.firstOrNull { it.id == conditionId }
                                            }?.let { domainMapper.searchRequestMapper.mapParameters(ArrayList(it)).toSet() }
                                                ?: setOf(),
                                            offerTypes = await.offerTypes
                                                ?.let { domainMapper.searchRequestMapper.mapOfferTypes(it).toSet() } ?: setOf(),
                                            deliveryFilters = mutableSetOf<DeliveryFilter>().apply {
                                                // Only a true flag adds SMART; a null or false flag
                                                // leaves the delivery set empty.
                                                if (await.smartDelivery == true) {
                                                    add(DeliveryFilter.SMART)
                                                }
                                            }
                                        )
                                    },
                                sortingMethod = it?.sortingMethod?.let { sorting ->
                                    pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod.values()
                                        .firstOrNull { it.rawValue == sorting.rawValue }
                                },
                                phrase = it?.listingParams?.listingParams?.phrase
                            )
                        } else {
                            null
                        },
                        listingPhraseSuggestion = it?.phraseSuggestion?.let {
                            // Stays null when the server sends no suggestion, and shouldRedirect
                            // is passed through unchanged.
                            ListingPhraseSuggestion(
                                it.value,
                                it.shouldRedirect
                            )
                        },
                        availableOfferConditions = offerConditions?.let { filterMapper.mapParameters(ArrayList(it)) } ?: listOf(),
                        availableRadiuses = it?.availableRadiuses ?: listOf()
                    )
                }
        }
    }


    /**
     * Uses CacheFirst, so a cached response for the same id is returned without going to the
     * network.
     */
    override suspend fun getOfferPromotedSponsorContent(id: String): PromotedOfferSponsorContent {
        return with(
            DataUnwrapper.unwrap(
                remoteSource.apolloClient.query(PromotedOfferSponsorContentQuery(id = id))
                    .fetchPolicy(FetchPolicy.CacheFirst)
                    .execute()
            )
                .sponsorModalContent
        ) {
            // A null sponsorModalContent still produces a result, with a null title and empty
            // description and body lists.
            PromotedOfferSponsorContent(
                this?.title,
                this?.description?.map { promotedOfferMapper.mapTextElement(it.sponsorModalTextElement) }
                    ?: listOf(),
                this?.body?.mapNotNull {
                    // The text variant is checked first. A body element that is neither text nor
                    // list is dropped by mapNotNull.
                    it.onSponsorModalText?.let {
                        PromotedOfferSponsorContent.ContentBlock.AsText(
                            it.sponsorModalTextElements.map { promotedOfferMapper.mapTextElement(it.sponsorModalTextElement) }
                        )
                    } ?: it.onSponsorModalList?.let {
                        // Each list element is itself a list of text elements, so AsList holds one
                        // inner list per bullet.
                        PromotedOfferSponsorContent.ContentBlock.AsList(
                            it.sponsorModalListElements.map {
                                it.map { promotedOfferMapper.mapTextElement(it.sponsorModalTextElement) }
                            }
                        )
                    }
                } ?: listOf()
            )
        }
    }

    /**
     * categoryId is always sent as Present, so a null id goes out as an explicit null instead of
     * being left out. The banners are read from the cache first.
     */
    override suspend fun getListingBanners(categoryId: String?): List<ListingBanner> =
        DataUnwrapper.unwrap(
            remoteSource.apolloClient.query(
                ListingBannersQuery(
                    categoryId = Optional.Present(categoryId)
                )
            )
                .fetchPolicy(FetchPolicy.CacheFirst)
                .execute()
        )
            .banners
            .map {
                // A missing showAgainAfterMinTimeInDays falls back to 7 days, which TimeUnit turns
                // into 604800000 ms. The title, background and border colors are read without null
                // checks, so they must be present.
                ListingBanner(
                    id = it.id,
                    title = it.title,
                    description = it.body.map {
                        // Missing bold and hyperlink flags count as false. The text color is null
                        // when the element has no color, and otherwise it is an opaque RGB int.
                        ListingBanner.Text(
                            it.isBold ?: false,
                            it.isHyperlink ?: false,
                            it.text,
                            it.textColor?.backgroundColor?.run { Color.rgb(r, g, b) }
                        )
                    },
                    iconUrl = it.titleIcon?.url,
                    iconShape = when {
                        // Checked before the size comparisons, which use titleIcon only after this
                        // null case has been handled.
                        it.titleIcon == null -> null
                        // Equal sides mean square: for example, a 48 by 48 icon gives SQUARE.
                        it.titleIcon.width == it.titleIcon.height -> ListingBanner.IconShape.SQUARE
                        // A wider icon such as 100 by 40 gives RECTANGLE, while a taller one such
                        // as 40 by 100 falls through to null.
                        it.titleIcon.width > it.titleIcon.height -> ListingBanner.IconShape.RECTANGLE
                        else -> null
                    },
                    url = it.url,
                    dismissable = it.dismissable,
                    showTimesLimit = it.showTimesLimit,
                    minimumTimeToShowAgainInMillis = TimeUnit.DAYS.toMillis(
                        it.showAgainAfterMinTimeInDays?.toLong() ?: 7
                    ), // default 7 days
                    titleColor = with(it.titleColor.backgroundColor) {
                        // Color.rgb builds a fully opaque color from the r, g and b components.
                        // The background and border colors below are built the same way.
                        Color.rgb(r, g, b)
                    },
                    backgroundColor = with(it.backgroundColor.backgroundColor) {
                        Color.rgb(r, g, b)
                    },
                    borderColor = with(it.borderColor.backgroundColor) {
                        Color.rgb(r, g, b)
                    }
                )
            }

    /**
     * Writes the record through the DAO's insertOrUpdate. As a suspend function it must be called
     * from a coroutine.
     */
    override suspend fun saveDismissedBanner(dismissedListingBanner: DismissedListingBanner) {
        localSource.insertOrUpdate(dismissedListingBanner)
    }

    /**
     * Not suspending: it returns the DAO flow as is, so collectors see whatever getAll emits.
     */
    override fun getDismissedBanners(): Flow<List<DismissedListingBanner>> =
        localSource.getAll()

}
