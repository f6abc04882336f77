/*
 * Combines session authorization and the repository's enabled flag into one boolean. It can also
 * pair that boolean with a remote-config string to form a subscription status.
 */
package app.sync

import app.remoteconfig.RemoteConfigService
import app.core.usecase.SuspendUseCase
import app.session.SessionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.ixdavia.android.lokalnie.core.smart.domain.model.SmartSubscriptionStatus

class SmartSyncUseCase(
    private val config: SyncConfig,
    private val sessionManager: SessionRepository,
    private val smartRepository: SmartSyncRepository,
    private val remoteConfigService: RemoteConfigService
) : SuspendUseCase<Unit, Boolean>() {
    override suspend fun execute(params: Unit): Boolean = invoke()

    suspend operator fun invoke(): Boolean {
        val session = sessionManager.getSessionToken()
        // An unauthorized session yields false without calling the repository, and an authorized
        // one takes the repository's flag as is.
        val useLocalData = if (!session.authorized) {
            false
        } else {
            smartRepository.checkEnabled()
        }

        // The final result is produced on the IO dispatcher
        return withContext(Dispatchers.IO) {
            useLocalData
        }
    }

    /**
     * Each call runs the full invoke path, including the session lookup, before it reads the
     * config value.
     */
    suspend fun checkEligibility(): SmartSubscriptionStatus =
        SmartSubscriptionStatus(invoke(), remoteConfigService.getString("url_allegro_smart"))
}
