package address.search

import app.core.flow.AbstractSerialCodec
import dev.drewhamilton.poko.Poko
import remote.OfferRepository

class AddressDetailsHandler(private val addressSearchRepository: OfferRepository) : AbstractSerialCodec() {

    @Poko
    class Params(val id: String)

    override suspend fun onRequest(request: Any?): Any? {
        /**
         * Any request other than Params, including null, throws ClassCastException.
         */
        val id = (request as Params).id
        return addressSearchRepository.fetchSummary(id)
    }
}
