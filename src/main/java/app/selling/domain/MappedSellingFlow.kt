/*
 * Adapts a Session flow into a SellingData flow by wrapping the downstream collector, so every
 * session value received triggers repository fetches and exactly one downstream emission.
 */
package app.selling.domain

import app.selling.SellingData
import app.state3.Session
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedSellingFlow(
    private val upstream: Flow<Session>,
    private val getSellingDataUseCase: GetSellingDataUseCase
) : Flow<SellingData?> {

    override suspend fun collect(collector: FlowCollector<SellingData?>) {
        upstream.collect(
            MappedSellingCollector(
                collector,
                getSellingDataUseCase
            )
        )
    }

    class MappedSellingCollector(
        private val downstream: FlowCollector<SellingData?>,
        private val getSellingDataUseCase: GetSellingDataUseCase
    ) : FlowCollector<Session> {

        /**
         * Runs one session at a time: selling items are fetched even when unauthorized, while
         * smart data is then null, and the next session value waits until this emit returns.
         */
        override suspend fun emit(value: Session) {
            val authorized = value.authorized
            val selling = getSellingDataUseCase.sellingRepository.fetchSellingItems()
            val smartData = getSellingDataUseCase.loadSellingData(authorized)
            downstream.emit(SellingData(authorized, selling, smartData))
        }
    }
}
