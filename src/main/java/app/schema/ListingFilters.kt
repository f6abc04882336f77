/*
 * Listing search filters whose fields all default to Optional.Absent, so only the filters a caller
 * explicitly sets are sent, while Optional.Present(null) sends an explicit null.
 */
package app.schema

import com.apollographql.apollo3.api.Optional
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferCondition
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

/**
 * Prices are whole cents as Int, so 12.50 is 1250; offerConditions takes OfferCondition values and
 * offerConditionsV2 takes plain strings.
 */
data class ListingFilters(
    val categoryId: Optional<Any?> = Optional.Absent,
    val city: Optional<String?> = Optional.Absent,
    val freeDelivery: Optional<Boolean?> = Optional.Absent,
    val offerConditions: Optional<List<OfferCondition>?> = Optional.Absent,
    val offerConditionsV2: Optional<List<String>?> = Optional.Absent,
    val offerTypes: Optional<List<OfferType>?> = Optional.Absent,
    val parameters: Optional<List<ListingParameterSelection>?> = Optional.Absent,
    val phrase: Optional<String?> = Optional.Absent,
    val priceFromCents: Optional<Int?> = Optional.Absent,
    val priceToCents: Optional<Int?> = Optional.Absent,
    val searchRadius: Optional<Int?> = Optional.Absent,
    val smartDelivery: Optional<Boolean?> = Optional.Absent
)
