/*
 * Defines USER and SOCKET, the origins that tag offer status changes.
 */
package app.following2

import app.following.FollowingOfferRepository

class FollowingStatusSource(val followingOfferRepository: FollowingOfferRepository){


    enum class SubscriptionOrigin{
        USER,
        SOCKET,
    }
}
