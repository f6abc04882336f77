/*
 * Implements DataRepository over GraphQL. fetchItem sends a mutation that hides the incomplete
 * cart with the given id, and loadSettings queries the last incomplete cart and maps it to an
 * IncompleteCart.
 */
package app.cart.data

import cart.IncompleteCart
import app.data.DataRepository
import app.graphql2.HideIncompleteCartMutation
import app.graphql2.LastIncompleteCartQuery
import app.network.requireData

class CartRepositoryImpl(val cartDao: CartDao) : DataRepository {

    override suspend fun fetchItem(id: String) {
        cartDao.apolloClient.mutation(HideIncompleteCartMutation(id)).execute()
    }

    override suspend fun loadSettings(): IncompleteCart? {
        // Returns null when the response has no lastIncompleteCart; otherwise the id is turned
        // into a String alongside url and photoUrl.
        return cartDao.apolloClient.query(LastIncompleteCartQuery()).execute()
            .requireData().lastIncompleteCart?.run { IncompleteCart(id.toString(), url, photoUrl) }
    }
}
