/*
 * Models a listing entry whose concrete GraphQL type decides which branch is filled. typename
 * holds the reported type, and onListingAdvert or onListingItem holds the type-specific selection.
 * Each nested class pairs its own typename with one location, offer or fragment object, and
 * ListingItemV2Adapter fills these classes while reading.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment

data class ListingItemV2(
        val typename: String,

        // set when the object is a ListingAdvert
        val onListingAdvert: OnListingAdvert?,

        // set when the object is a ListingItem
        val onListingItem: OnListingItem?
) : Fragment.Data {
    // toString uses the GraphQL names (__typename, Location, OfferType)
    override fun toString(): String =
            "ListingItemV2(__typename=$typename, onListingAdvert=$onListingAdvert, onListingItem=$onListingItem)"

    /**
     * Advert branch: its location is a Location2, which wraps an AdvertLocation, and listingAdvert
     * holds the advert fragment itself.
     */
    data class OnListingAdvert(
            val typename: String,
            val location: Location2,
            val listingAdvert: ListingAdvert,
    ) {
        override fun toString(): String =
                "OnListingAdvert(__typename=$typename, location=$location, listingAdvert=$listingAdvert)"
    }

    /**
     * Item branch: it adds an offer type beside the location, and its location is a Location1
     * wrapping an OfferLocation rather than an AdvertLocation.
     */
    data class OnListingItem(
            val typename: String,
            val location: Location1,
            val offerType: OfferType2,
            val listingItem: ListingItem,
    ) {
        override fun toString(): String =
                "OnListingItem(__typename=$typename, location=$location, offerType=$offerType, listingItem=$listingItem)"
    }
    data class Location2(
            val typename: String,
            val advertLocation: AdvertLocation,
    ) {
        override fun toString(): String =
                "Location(__typename=$typename, advertLocation=$advertLocation)"
    }

    /**
     * Wraps the OfferTypeDetails of an item together with the typename of the nested object.
     */
    data class OfferType2(
            val typename: String,
            val offerType: OfferTypeDetails,
    ) {
        override fun toString(): String =
                "OfferType(__typename=$typename, offerType=$offerType)"
    }

    data class Location1(
            val typename: String,
            val offerLocation: OfferLocation,
    ) {
        override fun toString(): String =
                "Location1(__typename=$typename, offerLocation=$offerLocation)"
    }
}
