/*
 * Wraps one of two sources behind a single parameterless execute call. Each constructor pairs its
 * source with a numeric kind, and execute branches on that kind to either request an SMS code or
 * read a string list from remote config.
 */
package app.render

import app.core.flow.AbstractSerialCodec
import app.remoteconfig.RemoteConfigService
import secondfactor.repository.SecondFactorRepository
import secondfactor.repository.SecondFactorRepositoryImpl

// Serves either the second-factor repository (kind 0) or the remote config (kind 1).
class ExcludedWebViewPathsFetcher : AbstractSerialCodec<Unit, Any?> {
    val kind: Int
    val source: Any

    constructor(repository: SecondFactorRepositoryImpl) : super() {
        kind = 0
        source = repository
    }

    constructor(remoteConfigService: RemoteConfigService) : super() {
        kind = 1
        source = remoteConfigService
    }

    /**
     * The casts hold because each constructor sets kind together with the matching source; any
     * kind other than 0 takes the remote-config branch.
     */
    override suspend fun execute(params: Unit): Any? = when (kind) {
        0 -> (source as SecondFactorRepository).requestSmsCode()
        else -> (source as RemoteConfigService).get(REMOTE_CONFIG_KEY, String::class, emptyList<String>())
    }
}

private const val REMOTE_CONFIG_KEY = "excluded_allegro_web_view_paths"
