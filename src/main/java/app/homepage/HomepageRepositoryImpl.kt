/*
 * Loads each homepage section with its own GraphQL query on the shared Apollo client. Each method
 * runs one query, passes the response through dataAssertNoErrors, and then maps the generated
 * response types into app models. Banners and carousel items are mapped through HomepageMapper's
 * sub-mappers, and listing offers and page info through ListingMapper. The methods share no
 * mutable state and can be called in any order.
 */
package app.homepage

import com.apollographql.apollo3.api.Optional
import android.graphics.Color
import apollo2.ApolloClientHolder
import apollo3.dataAssertNoErrors
import app.graphql2.HomepageAdBannerQuery
import app.graphql2.HomepageCarouselsQuery
import app.graphql2.HomepageCategoriesQuery
import app.graphql2.HomepageHeaderQuery
import app.graphql2.HomepageListingQuery
import app.homepage.data.HomepageRepository
import app.listing.mapper.ListingMapper
import app.offers.Carousel as Carousel2
import app.offers.Category as Category2
import app.offers.Header as Header2
import app.schema.PointInput
import home.banner.Hero
import home.banner.AdBanner
import listing.data.ListingItemData
import listing.data.ListingItemsData
import listing.data.PageInfo
import app.homepage.mapper.HomepageMapper

class HomepageRepositoryImpl(
    private val apolloClientHolder: ApolloClientHolder,
    private val converter: HomepageMapper,
    private val mapper: ListingMapper
) : HomepageRepository {

    override suspend fun getTordeLix(): List<AdBanner> {
        val getHomePageTordeLix = apolloClientHolder.apolloClient
            .query(HomepageAdBannerQuery())
            .execute()
            .dataAssertNoErrors

        // Each record acts as a union: the first non-null field wins, checked in the order
        // stepper, carousel, hero, bar, card. Hero banners are built directly instead of through
        // the mapper, and records with none of these fields are dropped by mapNotNull.
        return getHomePageTordeLix.homepageTordeLix.mapNotNull {
            when {
                it.stepperBanner != null -> converter.bannerMapper.toOfferDetails(it.stepperBanner.stepper)
                it.carouselBanner != null -> converter.bannerMapper.toCarousel(it.carouselBanner.carousel)
                it.heroBanner != null -> Hero(it.heroBanner.hero.imageUrl, it.heroBanner.hero.url)
                it.barBanner != null -> converter.bannerMapper.toColorLabel(it.barBanner.bar)
                it.cardBanner != null -> converter.bannerMapper.toCard(it.cardBanner.card)
                else -> null
            }
        }
    }

    override suspend fun getHeader(): Header2 {
        val getHomePageHeader = apolloClientHolder.apolloClient
            .query(HomepageHeaderQuery())
            .execute()
            .dataAssertNoErrors

        return Header2(getHomePageHeader.homepageHeader.firstName, getHomePageHeader.homepageHeader.occasionalGreeting)
    }

    override suspend fun getCarousels(): List<Carousel2> {
        val hp = apolloClientHolder.apolloClient
            .query(HomepageCarouselsQuery())
            .execute()
            .dataAssertNoErrors


        // Only generic carousels with at least one item are kept. Items that mapAdvert returns as
        // null are dropped, and then so are items that are not ListingItemData, so a kept carousel
        // can still end up with an empty item list.
        return hp.homepageCarousels.mapNotNull {
            it.onGenericCarousel?.let { carousel ->
                if (carousel.items.isEmpty()) return@mapNotNull null
                val items = carousel.items.mapNotNull { advertrecord ->
                    converter.listingMapper.mapAdvert(advertrecord.listingItemV2)
                }
                Carousel2(
                    title = carousel.title,
                    subtitle = carousel.subtitle,
                    moreUrl = carousel.moreUrl,
                    imageUrl = carousel.imageUrl,
                    items = items.filterIsInstance<ListingItemData>()
                )
            }
        }
    }

    /**
     * Requests 30 items per page. A null pageInfo sends `after` as an explicit null rather than
     * omitting it, which asks for the first page; `location` is passed the same way.
     */
    override suspend fun getListing(pageInfo: PageInfo?, location: PointInput?): ListingItemsData {
        val listings = apolloClientHolder.apolloClient
            .query(
                HomepageListingQuery(
                    first = Optional.Present(30),
                    after = Optional.Present(pageInfo?.nextPageCursor),
                    location = Optional.Present(location)
                )
            )
            .execute()
            .dataAssertNoErrors
            .homepageListingItems

        // Null edges, null nodes and nodes without a listingItem are skipped, and missing edges
        // give an empty list. isOwn and totalOfferCount are left null because this query does not
        // supply them.
        return ListingItemsData(
            items = listings?.edges?.mapNotNull {
                it?.node?.let { listing ->
                    listing.listingItem?.let { item ->
                        mapper.mapOffer(
                            listingItem = item,
                            offerTypeDetails = listing.offerType.offerType,
                            location = listing.location.offerLocation,
                            isOwn = null
                        )
                    }
                }
            } ?: listOf(),
            pageInfo = mapper.mapUser(listings?.pageInfo?.pageInfo),
            totalOfferCount = null
        )
    }

    override suspend fun getCategories(): List<Category2> {
        val hp = apolloClientHolder.apolloClient
            .query(HomepageCategoriesQuery())
            .execute()
            .dataAssertNoErrors

        // Color.rgb packs the three channels into an opaque ARGB int; for example r=255, g=0, b=0
        // gives 0xFFFF0000. The numeric id is turned into a string.
        return hp.homepageCategories.map { categoryRecord ->
            Category2(
                id = categoryRecord.id.toString(),
                backgroundColor = Color.rgb(
                    categoryRecord.backgroundColor.backgroundColor.r,
                    categoryRecord.backgroundColor.backgroundColor.g,
                    categoryRecord.backgroundColor.backgroundColor.b
                ),
                name = categoryRecord.name,
                iconUrl = categoryRecord.iconUrl
            )
        }
    }
}
