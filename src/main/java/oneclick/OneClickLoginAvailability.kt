/*
 * Reports whether one-click login can be used: true only when the injected availability check
 * passes and the repository flag is also enabled.
 */
package oneclick

import app.core.flow.AbstractSerialCodec
import app.oneclick.repository.OneClickLoginRepository
import app.core.usecase.SuspendUseCase

class OneClickLoginAvailability(
    private val availabilityCheck: SuspendUseCase<Unit, Boolean>,
    private val oneClickLoginRepository: OneClickLoginRepository
) : AbstractSerialCodec<Unit, Boolean>() {
    override suspend fun execute(parameters: Unit): Boolean {
        return executeIfAvailable()
    }

    private suspend fun executeIfAvailable(): Boolean {
        // When the check returns false, the repository flag is never read.
        return if (availabilityCheck.execute(Unit)) {
            oneClickLoginRepository.isBuyersAppEnabled
        } else {
            false
        }
    }
}
