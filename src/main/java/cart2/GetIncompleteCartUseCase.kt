/*
 * Exposes the incomplete cart as a flow that follows session changes, handing each session to
 * MappedCartFlow for mapping.
 */
package cart2

import app.core.flow.SingleUseCase
import app.data.DataRepository
import app.session.SessionRepository
import cart.IncompleteCart
import kotlinx.coroutines.flow.Flow

class IncompleteCartFlowUseCase(
    private val sessionManager: SessionRepository,
    val cartRepository: DataRepository
) : SingleUseCase<Unit, IncompleteCart?>() {
    /**
     * Passing this lets MappedCartFlow read cartRepository, which is why that property is public.
     */
    override fun execute(parameters: Unit): Flow<IncompleteCart?> = MappedCartFlow(
        upstream = sessionManager.sessionActive,
        useCase = this,
    )
}
