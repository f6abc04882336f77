package app.remote.tasks

import app.core.flow.AbstractSerialCodec
import app.draft.LocallyFormRepositoryImpl
import app.listing.ListingRepository
import app.remote.api.OfferApi
import app.stats.OfferDetailsRequest
import app.stats.OffersRequest
import featureflags.Validator

// One task type backed by one of four repositories; kind selects the call made in execute().
class RepositoryFetchTask : AbstractSerialCodec<Any, Any?> {

    /**
     * Set once in each constructor and always paired with the type of source, so the source cast
     * in execute() matches.
     */
    private val kind: Int
    private val source: Any

    constructor(listingRepository: ListingRepository) : super() {
        kind = 3
        source = listingRepository
    }

    constructor(locallyFormRepository: LocallyFormRepositoryImpl) : super() {
        kind = 2
        source = locallyFormRepository
    }

    constructor(featureFlagRepository: Validator) : super() {
        kind = 0
        source = featureFlagRepository
    }

    constructor(offersRepository: OfferApi) : super() {
        kind = 1
        source = offersRepository
    }

    /**
     * Kinds 0 and 2 ignore params. Kind 1 needs an OffersRequest and kind 3 a String; any
     * other params throws ClassCastException.
     */
    override suspend fun execute(params: Any): Any? = when (kind) {
        0 -> (source as Validator).isValid("temp_mobile_one_click_login")
        1 -> (source as OfferApi).getFinishedOffers((params as OffersRequest).cursorId)
        2 -> (source as LocallyFormRepositoryImpl).fetchCategories()
        else -> (source as ListingRepository).fetchListing(params as String)
    }
}
