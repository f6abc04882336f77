package app.userprofile

import app.graphql2.UserProfileQuery
import user.profile.UserProfile

/**
 * The signed-in user's profile from the UserProfile query; null when the answer has no user.
 */
class DataMapper {
    fun map(data: UserProfileQuery.Data): UserProfile? =
        data.userInfo?.let { UserProfile(login = it.login, firstName = it.firstName, description = it.description) }
}
