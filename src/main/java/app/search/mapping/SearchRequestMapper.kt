/*
 * Converts the app's filter state into the GraphQL ListingFilters input and maps listing data back
 * into domain offer types and conditions. toSearchRequest wraps every field in Optional.Present,
 * even when the value is null. Absent filters are therefore sent as explicit nulls rather than
 * omitted.
 */
package app.search.mapping

import com.apollographql.apollo3.api.Optional
import app.filters.listing.BasicFilters
import app.filters.listing.ParametersInput
import app.graphql.adapters3.ListingOfferConditions
import app.offer.OfferCondition
import app.schema.ListingFilters
import app.schema.ListingParameterSelection
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType
import pl.ixdavia.android.lokalnie.filters.domain.model.DeliveryFilter
import price.toCents
import validation.parseBigDecimal

object SearchRequestMapper {
    /**
     * A null filters or parametersInput still yields a request, and every field that depends on it
     * becomes Present(null).
     */
    fun toSearchRequest(
        filters: BasicFilters?,
        phrase: String?,
        parametersInput: ParametersInput?,
    ): ListingFilters = ListingFilters(
        categoryId = Optional.Present(filters?.category?.id),
        city = Optional.Present(filters?.location?.slug),
        offerConditionsV2 = Optional.Present(filters?.offerConditions?.map { it.id }),
        offerTypes = Optional.Present(
            filters?.offerTypes?.map { OfferType.fromRawValue(it.rawValue) },
        ),
        parameters = Optional.Present(
            parametersInput?.let { inputParams ->
                mutableListOf<ListingParameterSelection>().apply {
                    // Choice parameters come first. Each map entry's key.key becomes the parameter
                    // id, and the ids of its chosen items become the values.
                    addAll(
                        inputParams.choices.map { entry ->
                            ListingParameterSelection(
                                id = entry.key.key,
                                values = Optional.Present(entry.value.map { it.id }),
                            )
                        },
                    )
                    addAll(
                        inputParams.modifiedRange.map { entry ->
                            ListingParameterSelection(
                                id = entry.key.key,
                                from = Optional.Present(entry.value.fromValue.toDoubleOrNull()),
                                to = Optional.Present(entry.value.toValue.toDoubleOrNull()),
                            )
                        },
                    )
                }
            },
        ),
        phrase = Optional.Present(phrase.takeUnless { it.isNullOrEmpty() }),
        // Prices are sent as cents; a missing price still goes through toCents
        priceFromCents = Optional.Present(
            filters?.priceRange?.fromValue?.parseBigDecimal()
                .toCents(),
        ),
        priceToCents = Optional.Present(
            filters?.priceRange?.toValue?.parseBigDecimal()
                .toCents(),
        ),
        searchRadius = Optional.Present(filters?.searchRadius),
        smartDelivery = Optional.Present(filters?.deliveryFilters?.contains(DeliveryFilter.SMART)),
    )

    /**
     * Keeps only API offer types whose rawValue matches a local enum entry. Unmatched types are
     * dropped, and the output follows the input order.
     */
    fun mapOfferTypes(offerTypes: List<OfferType>) =
        mutableListOf<pl.ixdavia.android.lokalnie.filters.domain.model.OfferType>().apply {
            offerTypes.forEach { type ->
                pl.ixdavia.android.lokalnie.filters.domain.model.OfferType.values()
                    .firstOrNull { localType -> localType.rawValue == type.rawValue }
                    ?.let { add(it) }
            }
        }

    /**
     * Preallocates to the input size. The output keeps the input order, with id as the id
     * and title as the title.
     */
    fun mapParameters(parameters: ArrayList<ListingOfferConditions>): ArrayList<OfferCondition> =
        parameters.mapTo(ArrayList(parameters.size)) { OfferCondition(id = it.id, title = it.title) }
}
