/*
 * Turns each emission of a flow obtained from the session info provider into freshly built
 * HeaderData. It does this by wrapping each downstream collector in a HeaderDataMapCollector that
 * reads this use case's repository and eligibility checker.
 */
package app.homepage.domain

import app.auth.SessionInfoProvider
import app.core.flow.SingleUseCase
import app.core.flow.unitFlowFromScope
import app.homepage.data.HomepageRepository
import app.sync.SmartSyncUseCase
import app.offers.HeaderData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * repository and smartSubscriptionChecker stay public because HeaderDataMapCollector reads them
 * through its useCase reference.
 */
class GetHeaderDataUseCase(
    val repository: HomepageRepository,
    private val sessionInfoProvider: SessionInfoProvider,
    val smartSubscriptionChecker: SmartSyncUseCase
) : SingleUseCase<Unit, HeaderData>() {
    override fun execute(
        parameters: Unit
    ): Flow<HeaderData> {
        val hotFlow = unitFlowFromScope(sessionInfoProvider)
        // Each upstream emission is mapped to freshly loaded header data
        return object : Flow<HeaderData> {
            override suspend fun collect(collector: FlowCollector<HeaderData>) {
                // hotFlow is only collected once the returned flow is collected, and each
                // collection gets its own mapping collector.
                hotFlow.collect(HeaderDataMapCollector(collector, this@GetHeaderDataUseCase))
            }
        }
    }
}
