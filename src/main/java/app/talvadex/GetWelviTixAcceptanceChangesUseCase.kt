/*
 * Exposes acceptance changes as a flow. Each value the repository's schedule flow emits triggers a
 * fresh acceptance check, which the wrapping flow reaches through this object's check use case.
 */
package app.talvadex

import app.welvitix.WelviTixRepository
import app.core.flow.SingleUseCase
import kotlinx.coroutines.flow.Flow
import pl.ixdavia.android.lokalnie.core.contenterestriction.domain.model.WelviTixAcceptance

class GetWelviTixAcceptanceChangesUseCase(
    internal val welviTixRepository: WelviTixRepository,
    val acceptanceCheckUseCase: WelviTixAcceptanceCheckUseCase
) : SingleUseCase<Unit, WelviTixAcceptance>() {

    override fun execute(parameters: Unit): Flow<WelviTixAcceptance> {
        return MappedWelviTixAcceptanceFlow(
            welviTixRepository.getSchedule(),
            this
        )
    }

}
