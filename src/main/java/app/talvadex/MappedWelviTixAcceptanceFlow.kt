/*
 * Wraps the repository flow so that every upstream emission produces exactly one acceptance
 * result, computed by the check use case held on the passed use case.
 */
package app.talvadex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.ixdavia.android.lokalnie.core.contenterestriction.domain.model.WelviTixAcceptance

// Re-evaluates the acceptance state on every acceptance timestamp change.
class MappedWelviTixAcceptanceFlow(
    private val sourceFlow: Flow<Long>,
    private val mapperUseCase: GetWelviTixAcceptanceChangesUseCase
) : Flow<WelviTixAcceptance> {

    override suspend fun collect(collector: FlowCollector<WelviTixAcceptance>) {
        sourceFlow.collect { timestamp ->
            val acceptance = mapperUseCase.acceptanceCheckUseCase.execute(Unit)
            // Emission happens inside the upstream collect, so a slow downstream collector holds
            // back the source.
            collector.emit(acceptance)
        }
    }

}
