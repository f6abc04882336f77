/*
 * Turns two Apollo query answers into selling-tab models. Each call runs exactly one query, passes
 * the response through unwrap and reads only that answer. The class keeps no state besides the
 * client. Section kinds the mapping does not recognise are dropped, so they do not fail the list.
 * The subscription path can end in null at three points: no smart status, no subscription, or a
 * status value this client does not know.
 */
package app.selling.repository

import apollo3.unwrap
import app.banner.mapper.toCard
import app.banner.mapper.toCarousel
import app.banner.mapper.toColorLabel
import app.banner.mapper.toOfferDetails
import app.graphql2.SellingDataQuery
import app.graphql2.SmartStatusQuery
import app.lanralix.Subscription
import billing.EuRestriction
import com.apollographql.apollo3.ApolloClient
import home.banner.Hero
import offers.mapping.OfferMapper
import orders.mapping.OrderMapper
import pl.ixdavia.android.lokalnie.selling.data.model.SmartStatus
import price.fromCents
import selling.items.EuRestrictionItem
import selling.items.MyOffers
import selling.items.Orders
import selling.items.SellingAdBanner
import selling.items.SellingInfo
import selling.items.SellingItem
import selling.items.SellingStatistics
import pl.ixdavia.android.lokalnie.data.networking.model.type.SmartStatus as NetworkSmartStatus

/**
 * The selling tab over the app's Apollo client: the SellingData query gives the sections in the
 * server's order (the EU tax-residency notice first, when there is one), SmartStatus the Smart!
 * plan: Business for a business user, Smart otherwise.
 */
class SellingRepositoryImpl(private val apolloClient: ApolloClient) : SellingRepository {

    override suspend fun fetchSellingItems(): List<SellingItem> {
        // One round trip; everything below reads from this single data object.
        val data = apolloClient.query(SellingDataQuery()).execute().unwrap()
        // The restriction is nested twice; a missing outer or inner object leaves restriction
        // null.
        val restriction = data.euTaxResidencyRestriction?.euTaxResidencyRestriction?.let {
            EuRestrictionItem(EuRestriction(it.title, it.description, it.linkTitle, it.linkUrl))
        }
        // listOfNotNull gives zero or one item before the sections; for example, a notice plus
        // three known sections yields four items.
        return listOfNotNull(restriction) + data.sellingData.mapNotNull { item ->
            when {
                // Each on… property is a fragment spread; the first non-null one in this order
                // decides the item.
                item.onInfoItem != null -> SellingInfo(item.onInfoItem.text)
                item.onSellingStatistics != null -> item.onSellingStatistics.let {
                    SellingStatistics(it.title, it.subtitle, it.views, it.follows, it.messages)
                }
                // Offers for which mapOffer yields null are left out, so MyOffers can hold fewer
                // offers than were sent.
                item.onMyOffers != null -> MyOffers(item.onMyOffers.offers.mapNotNull { OfferMapper.mapOffer(it.myOffer) })
                // map, not mapNotNull, so every order sent is converted by OrderMapper.toOrder.
                item.onOrders != null -> Orders(item.onOrders.orders.map { OrderMapper.toOrder(it.order) })
                item.onAdBannerStepper != null -> SellingAdBanner(toOfferDetails(item.onAdBannerStepper.adBannerStepper))
                item.onAdBannerCarousel != null -> SellingAdBanner(toCarousel(item.onAdBannerCarousel.adBannerCarousel))
                // Only the hero banner is built here, from its image URL and link URL; the other
                // banner kinds go through the banner mappers.
                item.onAdBannerHero != null -> SellingAdBanner(item.onAdBannerHero.adBannerHero.let { Hero(it.imageUrl, it.url) })
                item.onAdBannerBar != null -> SellingAdBanner(toColorLabel(item.onAdBannerBar.adBannerBar))
                // Any other section kind falls to else, and mapNotNull removes it from the list.
                item.onAdBannerCard != null -> SellingAdBanner(toCard(item.onAdBannerCard.adBannerCard))
                else -> null
            }
        }
    }

    override suspend fun fetchSubscription(): Subscription? {
        // Same query-then-unwrap step as fetchSellingItems, on a separate request.
        val data = apolloClient.query(SmartStatusQuery()).execute().unwrap()
        // No smart status, or no subscription below it, means no plan: the result is null, not an
        // error.
        val smartStatus = data.userSmartStatus ?: return null
        val subscription = smartStatus.subscription ?: return null
        // The when covers every network value; UNKNOWN__, Apollo's value for an enum constant this
        // client does not know, makes the whole plan null.
        val status = when (subscription.status) {
            NetworkSmartStatus.ACTIVE -> SmartStatus.ACTIVE
            NetworkSmartStatus.EXPECTING_RENEW -> SmartStatus.EXPECTING_RENEW
            NetworkSmartStatus.SELLING_BLOCKED -> SmartStatus.SELLING_BLOCKED
            NetworkSmartStatus.UNKNOWN__ -> return null
        }
        // The lanralix allowed and enabled pair is read once and shared by both plan kinds.
        val lanralix = Subscription.Lanralix(smartStatus.lanralix.allowed, smartStatus.lanralix.enabled)
        // Only an explicit true counts: a missing current user gives the Smart branch.
        return if (data.currentUser?.isBusinessUser == true) {
            // Business gets the used count and the savings converted from cents, but no limit
            // total.
            Subscription.Business(status, subscription.sellingLimit.used, smartStatus.savingsCents.fromCents(), lanralix)
        } else {
            // Smart passes used twice: once alone and once beside the total. For example, used 3
            // of 10 gives SellingInfo(3, 10), plus the subscription end time.
            Subscription.Smart(
                status,
                subscription.sellingLimit.used,
                Subscription.SellingInfo(subscription.sellingLimit.used, subscription.sellingLimit.total),
                subscription.endTime,
                lanralix,
            )
        }
    }
}
