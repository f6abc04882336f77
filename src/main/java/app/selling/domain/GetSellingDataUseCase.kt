/*
 * Builds the selling state as a flow: each active-session value from the session repository is
 * turned, through MappedSellingFlow, into SellingData that combines the authorization flag,
 * fetched selling items and optional subscription data. MappedSellingFlow calls back into
 * loadSellingData and sellingRepository, so both must stay reachable from outside this class.
 */
package app.selling.domain

import app.core.flow.SingleUseCase
import app.selling.SellingData
import app.selling.SmartData
import app.selling.repository.SellingRepository
import app.session.SessionRepository
import app.remoteconfig.RemoteConfigService
import kotlinx.coroutines.flow.Flow

class GetSellingDataUseCase(
    private val sessionManager: SessionRepository,
    val sellingRepository: SellingRepository,
    private val remoteConfigService: RemoteConfigService
): SingleUseCase<Unit, SellingData?>() {

    /**
     * Nothing is fetched here; the work starts for each session value only once the returned flow
     * is collected.
     */
    override fun execute(parameters: Unit): Flow<SellingData?> {
        val sessionFlow = sessionManager.sessionActive
        return MappedSellingFlow(
            upstream = sessionFlow,
            getSellingDataUseCase = this
        )
    }

    /**
     * Null when unauthorized or without a subscription; the Smart! details address comes from the
     * remote config.
     */
    suspend fun loadSellingData(authorized: Boolean): SmartData? {
        if (!authorized) return null

        val subscription = sellingRepository.fetchSubscription()

        return if (subscription == null) null else {
            SmartData(subscription, remoteConfigService.getString("url_allegro_lokalnie_user_smart_details"))
        }
    }
}
