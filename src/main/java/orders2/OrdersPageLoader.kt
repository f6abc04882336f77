package orders2

import app.core.flow.AbstractSerialCodec
import repository.ItemRepository

class OrdersPageLoader(
    private val ordersRepository: ItemRepository
) : AbstractSerialCodec<OrdersPageLoader.Params, ListPage<ItemModel>>() {

    override suspend fun execute(params: Params): ListPage<ItemModel> {
        return ordersRepository.loadItem(params.nextPageCursor)
    }

    /**
     * nextPageCursor may be null, and a null is passed to loadItem unchanged.
     */
    data class Params(
        val nextPageCursor: String?
    )
}
