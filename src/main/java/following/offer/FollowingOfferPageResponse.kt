package following.offer

/** One page of followed offers, as FollowingItemsRepository maps it. */
typealias FollowingOfferPageResponse = listing.data.ListingItemsData
