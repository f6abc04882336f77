package listing.seller.data

import app.domain2.ResultLoader
import app.graphql.client.ApolloClientHolder
import app.graphql2.SellerListingItemsQuery
import app.listing.mapper.ListingMapper
import app.listing.query2.SellerListingQueryInputs
import com.apollographql.apollo3.api.Optional
import core.graphql.dataOrThrow
import listing.data.ListingItemsData

class SellerListingRepositoryImpl(
    private val backendGrpcGraphQlClientHolder: ApolloClientHolder,
    private val listingMapper: ListingMapper,
) : ResultLoader {
    override suspend fun getListing(inputs: SellerListingQueryInputs): ListingItemsData {
        val apolloClient = backendGrpcGraphQlClientHolder.apolloClient
        // Page size is fixed at 30 and inputs.afterCursor is sent as the offset. A null sorting
        // method is sent as Optional.Absent, so the field is left out of the query.
        val sellerListingItemsQuery =
            SellerListingItemsQuery(
                limit = Optional.Present(30),
                offset = Optional.Present(inputs.afterCursor),
                sortingMethod = inputs.sortingMethod?.let { Optional.Present(it) } ?: Optional.Absent,
                login = inputs.sellerLogin,
            )
        val query = apolloClient.query(sellerListingItemsQuery)
        val result = query.execute()
        val data = result.dataOrThrow()
        val connection = data.connection

        // Null edges, null nodes and null listing items are dropped rather than failing. A null
        // connection gives an empty item list and a null totalCount.
        return ListingItemsData(
            items =
                connection
                    ?.edges
                    ?.mapNotNull { it?.node?.listingItem?.let { node -> listingMapper.mapAdvert(node) } }
                    .orEmpty(),
            totalCount = connection?.totalCount,
            user = listingMapper.mapUser(connection?.pageInfo?.pageInfo),
        )
    }
}
