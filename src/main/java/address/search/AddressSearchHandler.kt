package address.search

import app.core.flow.AbstractSerialCodec
import dev.drewhamilton.poko.Poko
import remote.OfferRepository

class AddressSearchHandler(private val addressSearchRepository: OfferRepository) : AbstractSerialCodec() {

    @Poko
    class Params(val searchPhrase: String)

    override suspend fun onRequest(request: Any?): Any? {
        /**
         * Any request other than Params, including null, throws ClassCastException here.
         */
        val searchPhrase = (request as Params).searchPhrase
        return addressSearchRepository.fetchDetails(searchPhrase)
    }
}
