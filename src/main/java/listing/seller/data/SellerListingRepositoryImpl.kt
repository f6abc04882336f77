/*
 * Loads one page of a seller's listing items through a GraphQL query and converts the result into
 * ListingItemsData. load builds the query from the page cursor, the optional sorting method and
 * the seller login. It executes the query on the holder's Apollo client and maps each edge node
 * through ListingMapper.
 */
package listing.seller.data

import app.listing.seller.SellerListingRepository
import app.graphql.client.ApolloClientHolder
import app.graphql2.SellerListingItemsQuery
import app.listing.mapper.ListingMapper
import app.listing.query2.SellerListingQueryInputs
import com.apollographql.apollo3.api.Optional
import apollo3.datum as dataOrThrow
import listing.data.ListingItemsData

class SellerListingRepositoryImpl(
    private val backendGrpcGraphQlClientHolder: ApolloClientHolder,
    private val listingMapper: ListingMapper,
) : SellerListingRepository {
    override suspend fun load(inputs: SellerListingQueryInputs): ListingItemsData {
        val apolloClient = backendGrpcGraphQlClientHolder.apolloClient
        // Page size is fixed at 30. A null sortingMethod becomes Absent, which leaves the variable
        // out, while afterCursor is wrapped as Present even when it is null.
        val sellerListingItemsQuery =
            SellerListingItemsQuery(
                first = Optional.Present(30),
                after = Optional.Present(inputs.afterCursor),
                sortingMethod = inputs.sortingMethod?.let { Optional.Present(it) } ?: Optional.Absent,
                sellerLogin = inputs.sellerLogin,
            )
        val query = apolloClient.query(sellerListingItemsQuery)
        val result = query.execute()
        val data = result.dataOrThrow()
        val connection = data.sellerListingItems

        // A null connection, edge or node leads to a shorter or empty item list and a null
        // totalOfferCount rather than an error. mapUser may receive a null pageInfo.
        return ListingItemsData(
            items =
                connection
                    ?.edges
                    ?.mapNotNull { it?.node?.listingItemV2?.let { node -> listingMapper.mapAdvert(node) } }
                    .orEmpty(),
            totalOfferCount = connection?.totalCount,
            pageInfo = listingMapper.mapUser(connection?.pageInfo?.pageInfo),
        )
    }
}
