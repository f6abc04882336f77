/*
 * Exposes MoreData as a use case whose execution wraps the active-session stream in MoreDataFlow.
 * Its constructor dependencies are public so that flow can reach them for each session.
 */
package app.more.fetch

import app.core.flow.SingleUseCase
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import pl.ixdavia.android.lokalnie.more.domain.model.MoreData
import app.remoteconfig.RemoteConfigService
import app.session.SessionRepository
import app.sync.SmartSyncUseCase
import app.userprofile2.UserProfileUseCase

class MoreFetchUseCase(
    val remoteConfigService: RemoteConfigService,
    val sessionManager: SessionRepository,
    val dataStore: DispatcherProvider,
    val smartRepository: UserProfileUseCase,
    val apiEnvironment: ApiEnvironment,
    val subscriptionSource: SmartSyncUseCase,
) : SingleUseCase<Unit, MoreData>() {

    /**
     * The Unit parameter is ignored; each call returns a new cold flow that does nothing until
     * collected.
     */
    override fun execute(parameters: Unit): Flow<MoreData> =
        MoreDataFlow(sessionManager.sessionActive, this)
}
