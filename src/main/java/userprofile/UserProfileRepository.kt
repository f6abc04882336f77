package userprofile

import user.profile.UserProfile

/**
 * The signed-in user's profile and the partner-marketplace user id, from the GraphQL API.
 */
interface UserProfileRepository {
    suspend fun fetch(): UserProfile?

    suspend fun fetchAllegroUserId(userId: String): String?

    suspend fun fetchUserProfile(accessToken: String?): UserProfile?
}
