/*
 * Models the three offer kinds, each carrying its own data: an end time, an available quantity or
 * a classified subtype.
 */
package pl.ixdavia.android.lokalnie.listing.core.listing.domain.model

import java.time.OffsetDateTime

sealed class OfferTypeData {
    data class Bidding(val endDateTime: OffsetDateTime) : OfferTypeData()
    data class BuyNow(val quantityAvailable: Int) : OfferTypeData()
    data class Classified(val classifiedType: ClassifiedType) : OfferTypeData() {
        enum class ClassifiedType { REGULAR, MOTO }
    }
}
