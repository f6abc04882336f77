/*
 * Turns a typed search phrase into address suggestions by passing it unchanged to the repository's
 * fetchSummary in doWork.
 */
package address.search

import app.addresssearch.AddressSearchSuggestions
import app.core.flow.AbstractSerialCodec
import dev.drewhamilton.poko.Poko
import remote.OfferRepository

class AddressSearchHandler(private val addressSearchRepository: OfferRepository) : AbstractSerialCodec<AddressSearchHandler.SearchParams, AddressSearchSuggestions>() {

    /**
     * Poko derives equals and hashCode from searchPhrase, so identical phrases produce equal
     * params.
     */
    @Poko
    class SearchParams(val searchPhrase: String)

    override suspend fun doWork(request: SearchParams): AddressSearchSuggestions {
        val searchPhrase = request.searchPhrase
        return addressSearchRepository.fetchSummary(searchPhrase)
    }
}
