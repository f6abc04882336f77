/*
 * Fetches a list of Regulation entries from remote config under a fixed key, passing Regulation's
 * class and an empty list as the default.
 */
package app.credentials

import app.core.flow.AbstractSerialCodec
import kotlinx.coroutines.withContext
import pl.ixdavia.android.lokalnie.services.mobile.remoteconfig.domain.Regulation
import source.Source as RegulationsRepository
import app.remoteconfig.RemoteConfigService

class RemoteConfigRegulationsUseCase(
    private val repository: RegulationsRepository,
    private val remoteConfigService: RemoteConfigService,
) : AbstractSerialCodec<Unit, List<Regulation>>() {

    override suspend fun doWork(params: Unit): List<Regulation> {
        // withContext runs the lookup on repository.io and resumes the caller on its own context
        // afterwards.
        return withContext(repository.io) {
            remoteConfigService.getList(
                "allegro_regulations_metadata",
                Regulation::class,
                emptyList(),
            )
        }
    }
}
