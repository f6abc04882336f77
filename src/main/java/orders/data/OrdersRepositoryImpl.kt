/*
 * Loads one page of seller orders over GraphQL: it queries with a cursor, unwraps the response,
 * maps each non-null edge node to an order, and builds paging info with missing flags set to
 * false.
 */
package orders.data

import apollo3.DataUnwrapper
import app.graphql2.SellerOrdersQuery
import billing.PageInfo
import com.apollographql.apollo3.api.Optional
import orders.OrdersData
import orders.mapping.OrderMapper
import repository.ItemRepository

class OrdersRepositoryImpl constructor(
        private val api: ApolloClientHolder,
        private val mapper: OrderMapper,
) : ItemRepository {

    override suspend fun loadItem(cursor: String?): OrdersData {
        // Page size is fixed at 20; a null cursor is still wrapped as a present value, so the
        // query receives an explicit null.
        val query = SellerOrdersQuery(
                first = Optional.present(20),
                after = Optional.present(cursor)
        )
        val response = api.apolloClient.query(query).execute()
        val sellerOrders = DataUnwrapper.unwrap(response).sellerOrders
        val orders = sellerOrders
                ?.edges
                ?.mapNotNull { it?.node }
                ?.map { mapper.toOrder(it.order) }
                .orEmpty()
        // When sellerOrders or its pageInfo is absent, the next cursor is null and both flags are
        // false.
        val pageInfo = sellerOrders?.pageInfo?.pageInfo
        return OrdersData(
                orders,
                PageInfo(
                        nextPageCursor = pageInfo?.endCursor,
                        hasNextPage = pageInfo?.hasNextPage ?: false,
                        hasPreviousPage = pageInfo?.hasPreviousPage ?: false
                )
        )
    }

}
