package oneclick

import app.core.flow.AbstractSerialCodec
import app.oneclick.repository.OneClickLoginRepository
import app.remote.tasks.RepositoryFetchTask

/**
 * Attempts a login only when the availability check passes. Otherwise it reports false without
 * touching the repository.
 */
class OneClickLoginAvailability(
    private val availabilityCheck: RepositoryFetchTask<Unit, Boolean>,
    private val oneClickLoginRepository: OneClickLoginRepository
) : AbstractSerialCodec<Unit, Boolean>() {
    override suspend fun fetchSource(parameters: Unit): Boolean {
        return executeIfAvailable()
    }

    private suspend fun executeIfAvailable(): Boolean {
        // The login call is skipped entirely when the check returns false.
        return if (availabilityCheck.fetchSource(Unit)) {
            oneClickLoginRepository.isBuyersAppEnabled
        } else {
            false
        }
    }
}
