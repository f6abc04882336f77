/*
 * Triggers a repository fetch for the cart with the given id; the fetch result is not returned to
 * the caller.
 */
package cart2

import app.core.flow.SuspendUseCase
import app.data.DataRepository

class GetIncompleteCartUseCase(private val cartRepository: DataRepository) :
    SuspendUseCase<GetIncompleteCartUseCase.Params>() {
    override suspend fun execute(parameters: Params) {
        cartRepository.fetchItem(parameters.cartId)
    }

    data class Params(val cartId: String)
}
