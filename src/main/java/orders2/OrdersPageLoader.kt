/*
 * Loads one page of orders by handing the optional next-page cursor in Params straight to the
 * repository's loadItem and returning the OrdersData it yields.
 */
package orders2

import app.core.flow.AbstractSerialCodec
import orders.OrdersData
import repository.ItemRepository

class OrdersPageLoader(
    private val ordersRepository: ItemRepository
) : AbstractSerialCodec<OrdersPageLoader.Params, OrdersData>() {

    override suspend fun execute(params: Params): OrdersData {
        return ordersRepository.loadItem(params.nextPageCursor)
    }

    data class Params(
        val nextPageCursor: String?
    )
}
