package cart2

import app.core.flow.SingleUseCase
import app.data.DataRepository
import app.session.SessionRepository
import cart.IncompleteCart
import kotlinx.coroutines.flow.Flow

class GetIncompleteCartUseCase(
    private val sessionManager: SessionRepository,
    val cartRepository: DataRepository
) : SingleUseCase<Unit, Flow<IncompleteCart?>>() {
    /**
     * Returns a new cold flow; the repository is read only while it is collected, once per
     * session.
     */
    override fun create(parameters: Unit): Flow<IncompleteCart?> = MappedCartFlow(
        upstream = sessionManager.sessionState(),
        useCase = this,
    )
}
