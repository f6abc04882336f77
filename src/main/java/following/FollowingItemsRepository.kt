/*
 * Fetches one page of followed items through Apollo with a page size of 30, starting after the
 * given cursor. Each edge node is mapped to a listing item by ListingMapper. The items are
 * returned with the total count and the mapped page info.
 */
package following

import app.apollo.holder.ApolloClientHolder
import app.graphql2.FollowingItemsListingQuery
import app.listing.mapper.ListingMapper
import app.apollo.unwrap
import com.apollographql.apollo3.api.Optional
import listing.data.ListingItemsData

class FollowingItemsRepository(
    private val service: ApolloClientHolder,
    private val mapper: ListingMapper
    ) : FollowingRepository {

    /**
     * A null cursor is still sent as an explicit value, because it is wrapped in Optional.Present
     * rather than Optional.Absent.
     */
    override suspend fun getFollowingItems(after: String?): ListingItemsData {
        val query = FollowingItemsListingQuery(
            first = Optional.Present(30),
            after = Optional.Present(after)
        )
        val response = service.apolloClient.query(query).execute()
        val data = unwrap(response)
        val followingItems = data.followingItems?.followingItem
        // Null edges and null nodes are dropped by mapNotNull. If the edges list itself is absent,
        // listing is null, and orEmpty below turns it into an empty list.
        val listing = followingItems?.edges?.mapNotNull {
            it?.node?.let { node -> node.listingItem.let {item -> mapper.mapOffer(item, node.offerType.offerType, node.location.offerLocation, node.isActive) } }
        }
        return ListingItemsData(
            items = listing.orEmpty(),
            totalOfferCount = followingItems?.totalCount,
            pageInfo = mapper.mapUser(followingItems?.pageInfo?.pageInfo)
        )
    }

}
