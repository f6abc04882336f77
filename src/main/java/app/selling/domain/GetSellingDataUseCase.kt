package app.selling.domain

import app.core.flow.FlowNoParametersUseCase
import app.core.flow.executeAsEither
import app.selling.SellingData
import app.selling.SmartData
import app.selling.repository.SellingRepository
import app.session.SessionRepository
import app.sync.RemoteSmartSyncUseCase
import kotlinx.coroutines.flow.Flow

internal class GetSellingDataUseCase(
    private val sessionManager: SessionRepository,
    val sellingRepository: SellingRepository,
    private val remoteSmartSyncUseCase: RemoteSmartSyncUseCase
): FlowNoParametersUseCase<SellingData?>() {

    override fun reactiveSource(parameters: Unit): Flow<SellingData?> {
        val sessionFlow = sessionManager.observeActiveSession()
        return MappedSellingFlow(
            upstream = sessionFlow,
            getSellingDataUseCase = this
        )
    }

    /**
     * Null when unauthorized or without a subscription; the remote sync runs only when a
     * subscription exists.
     */
    suspend fun loadSellingData(authorized: Boolean): SmartData? {
        if (!authorized) return null

        val subscription = sellingRepository.fetchSubscription()

        return if (subscription == null) null else {
            // A failed sync still yields SmartData, with the subscription and a null sync key.
            val syncKey = remoteSmartSyncUseCase.executeAsEither()
            SmartData(subscription, syncKey.getOrNull())
        }
    }
}
