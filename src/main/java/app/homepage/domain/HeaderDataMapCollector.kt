/*
 * Maps every upstream value, whatever its content, to a new HeaderData built from the repository's
 * header and the eligibility check result. It then emits that HeaderData to the wrapped collector.
 */
package app.homepage.domain

import app.core.result.Result
import app.offers.HeaderData
import app.offers.SmartBadge
import kotlinx.coroutines.flow.FlowCollector

class HeaderDataMapCollector(
    private val upstream: FlowCollector<HeaderData>,
    private val useCase: GetHeaderDataUseCase
) : FlowCollector<Result<*, *>> {
    override suspend fun emit(value: Result<*, *>) {
        // Проверяем smart подписку при каждом обновлении
        val smartSubscriptionCheckResult = useCase.smartSubscriptionChecker.checkEligibility()
        val header = useCase.repository.getHeader()
        val smartBadge = SmartBadge(
            hasSmartSubscription = smartSubscriptionCheckResult.hasSmartSubscription,
            smartUrl = smartSubscriptionCheckResult.url
        )
        // The calls run in sequence, so if either one throws, emit exits before anything reaches
        // the collector for this value.
        upstream.emit(
            HeaderData(header, smartBadge)
        )
    }
}
