package app.following

/** The name the use cases of this package give the following repository. */
typealias FollowingOfferRepository = app.following.domain.FollowingOfferRepository
