/*
 * Reports whether local data should be used by delegating to the session-based smart check. The
 * boolean that check returns is then handed back from inside the IO dispatcher.
 */
package app.sync

import app.remoteconfig.RemoteConfigService
import app.core.usecase.SuspendUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteSmartSyncUseCase(
    private val config: SyncConfig,
    private val delegate: SessionSmartCheckUseCase,
    private val remoteConfigService: RemoteConfigService
) : SuspendUseCase<Unit, Boolean>() {
    override suspend fun execute(params: Unit): Boolean = invoke()

    suspend operator fun invoke(): Boolean {
        // The delegate returns false for an unauthorized session and otherwise returns the
        // repository's enabled flag.
        val useLocalData = delegate.invoke()

        // The final result is produced on the IO dispatcher
        return withContext(Dispatchers.IO) {
            useLocalData
        }
    }
}
