package following.repository

/** FollowingOfferUseCase's name for the followed offers' pages: [following.FollowingRepository]. */
typealias FollowingOfferRepository = following.FollowingRepository
