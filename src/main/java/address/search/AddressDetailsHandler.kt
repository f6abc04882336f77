/*
 * Looks up full address details for one id through the repository when the codec runs doWork.
 */
package address.search

import app.addresssearch.AddressSearchDetails
import app.core.flow.AbstractSerialCodec
import dev.drewhamilton.poko.Poko
import remote.OfferRepository

class AddressDetailsHandler(private val addressSearchRepository: OfferRepository) : AbstractSerialCodec<AddressDetailsHandler.DetailsParams, AddressSearchDetails>() {

    /**
     * Poko gives value equality on id, so equal ids make equal requests.
     */
    @Poko
    class DetailsParams(val id: String)

    override suspend fun doWork(request: DetailsParams): AddressSearchDetails {
        val id = request.id
        return addressSearchRepository.fetchDetails(id)
    }
}
