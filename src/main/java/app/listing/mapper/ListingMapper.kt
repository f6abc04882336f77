/*
 * Converts GraphQL listing responses into listing data models. mapAdvert chooses between the offer
 * variant and the advert variant, and hands offers to mapOffer. mapOffer can also be called
 * directly by callers that know whether the offer is their own. mapOffer returns null for any
 * offer whose promotion state or offer type it cannot map. mapUser turns optional page info into
 * paging data, using false defaults.
 */
package app.listing.mapper

import app.graphql.adapters3.ListingItem
import app.graphql.adapters3.ListingItemV2
import app.graphql.adapters3.OfferLocation
import app.graphql.adapters3.OfferTypeDetails
import app.graphql.adapters3.PageInfo
import listing.data.ListingAdvertData
import listing.data.ListingItemData
import listing.data.FollowingListingItem
import listing.data.Location as Location2
import listing.data.Photo
import price.fromCents
import pl.ixdavia.android.lokalnie.data.networking.model.type.ActivePromotion
import pl.ixdavia.android.lokalnie.data.networking.model.type.AdvertSource
import pl.ixdavia.android.lokalnie.data.networking.model.type.ClassifiedType
import pl.ixdavia.android.lokalnie.data.networking.model.type.ContentRestrictions
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.OfferPromoted
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.OfferTypeData
import pl.ixdavia.android.lokalnie.core.contenterestriction.domain.model.ContentRestriction

object ListingMapper {

    /**
     * The offer variant takes precedence. When onListingItem is present but its listingItem is
     * null, the result is null and the advert variant is never checked. Offers mapped here pass
     * isOwn as null, so their isActive is null.
     */
    fun mapAdvert(item: ListingItemV2): FollowingListingItem? {
        val onListingItem = item.onListingItem
        return if (onListingItem != null) {
            onListingItem.listingItem?.let { data ->
                mapOffer(
                    listingItem = data,
                    offerTypeDetails = onListingItem.offerType.offerType,
                    location = onListingItem.location.offerLocation,
                    isOwn = null
                )
            }
        } else {
            // The city comes from the outer advert variant. Id, link, photo, price and title come
            // from its nested listingAdvert, and a null nested advert yields null.
            item.onListingAdvert?.let { a ->
                a.listingAdvert?.let { data -> ListingAdvertData(
                    id = data.allegroId,
                    allegroUrl = data.allegroUrl,
                    photo = Photo(data.photoUrl),
                    priceCents = data.priceCents.fromCents(),
                    title = data.title,
                    location = Location2(a.location.advertLocation.city)
                ) }
            }
        }
    }

    fun mapOffer(
        listingItem: ListingItem,
        offerTypeDetails: OfferTypeDetails,
        location: OfferLocation,
        isOwn: Boolean?
    ): ListingItemData? {
        // Only NONE and PROMOTED are recognised, and any other promotion value makes the whole
        // offer map to null.
        val promoted = when(listingItem.activePromotion) {
            ActivePromotion.NONE -> OfferPromoted.NONE
            ActivePromotion.PROMOTED -> OfferPromoted.PROMOTED
            else -> null
        } ?: return null
        // Offer types are tried in the order buy-now, classified, bidding, and the first present
        // variant wins. If none is present, the offer maps to null.
        val classified = offerTypeDetails.onBuyNow?.let {
            OfferTypeData.BuyNow(quantityAvailable = it.quantityAvailable)
        } ?: offerTypeDetails.onClassified?.let {
            // Because let is inline, this else returns from mapOffer itself. An unrecognised
            // classified type therefore drops the offer instead of falling through to bidding.
            OfferTypeData.Classified(
                classifiedType = when (it.classifiedType) {
                    ClassifiedType.REGULAR ->
                        OfferTypeData.Classified.ClassifiedType.REGULAR
                    ClassifiedType.MOTO ->
                        OfferTypeData.Classified.ClassifiedType.MOTO
                    else -> return null
                }
            )
        } ?: offerTypeDetails.onBidding?.let {
            OfferTypeData.Bidding(
                endDateTime = it.endDatetime
            )
        } ?: return null

        // isMorizon is false when advertMetadata is missing. Any content restriction other than
        // the two adult values becomes NO_RESTRICTION.
        return ListingItemData(
            id = listingItem.offerId.toString(),
            offerSlug = listingItem.slug,
            title = listingItem.title,
            photo = Photo(listingItem.mainPhoto.thumb360),
            priceCents = listingItem.prices.priceCents.fromCents(),
            initialPriceCents = listingItem.prices.initialPriceCents?.toInt()?.fromCents(),
            priceReductionPercentage = listingItem.prices.priceReductionPercentage,
            isSmart = listingItem.smart,
            location = Location2(location.city),
            isActive = isOwn,
            offerPromoted = promoted,
            isMorizon = listingItem.advertMetadata?.source == AdvertSource.MORIZON,
            offerTypeData = classified,
            welviTix = when (listingItem.contentRestrictions) {
                ContentRestrictions.ADULT_RESTRICTED_UNTIL_CONFIRMED -> ContentRestriction.ADULT_RESTRICTED_UNTIL_CONFIRMED
                ContentRestrictions.ADULT_DISABLED_FOR_JUNIOR_ACCOUNT -> ContentRestriction.ADULT_DISABLED_FOR_JUNIOR_ACCOUNT
                else -> ContentRestriction.NO_RESTRICTION
            },
            followed = listingItem.followed
        )
    }

    /**
     * A null pageInfo gives a null end cursor and false for both paging flags.
     */
    fun mapUser(pageInfo: PageInfo?): listing.data.PageInfo = listing.data.PageInfo(
        pageInfo?.endCursor,
        pageInfo?.hasNextPage ?: false,
        pageInfo?.hasPreviousPage ?: false
    )
}
