/*
 * Serves user profile data over GraphQL through Apollo. Each method builds a query, executes it
 * with the holder's client, unwraps the response and then maps it or extracts one field. Both
 * profile fetches use the network-first policy and map the data through DataMapper.
 * fetchUserProfile also sends a bearer Authorization header built from the given token.
 */
package app.userprofile

import apollo3.unwrap
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import app.graphql2.UserProfileQuery
import app.graphql2.UserQuery
import user.profile.UserProfile
import userprofile.UserProfileRepository

internal class UserProfileRepositoryImpl constructor(private val apolloHolder: ApolloClientHolder, val userMapper: UserMapper, private val dataMapper: DataMapper) : UserProfileRepository {

    override suspend fun fetch(): UserProfile? {
        val userProfileQuery = UserProfileQuery()
        val apolloCall = apolloHolder.apolloClient.query(userProfileQuery)
        // NetworkFirst tries the network first and falls back to the normalized cache only if the
        // request fails.
        val query = apolloCall.fetchPolicy(FetchPolicy.NetworkFirst)
        val response = query.execute()
        val userInfoData = response.unwrap()
        return dataMapper.map(userInfoData)
    }

    override suspend fun fetchAllegroUserId(userId: String): String? {
        val userQuery = UserQuery(userId)
        val apolloCall = apolloHolder.apolloClient.query(userQuery)
        // No fetch policy is set here, so the client's default policy applies.
        val query = apolloCall.execute()
        val userResponse = query.unwrap()
        val user = userResponse.user
        // The id arrives as an Int and is returned as its decimal text, for example 42 becomes
        // "42". The result is null when the user or the id is absent.
        val str: Int? = user?.allegroUserId
        return str?.toString()
    }

    override suspend fun fetchUserProfile(accessToken: String?): UserProfile? {
        val userProfileQuery = UserProfileQuery()
        val apolloCall = apolloHolder.apolloClient.query(userProfileQuery)
        val query = apolloCall.fetchPolicy(FetchPolicy.NetworkFirst)

        val testHttpHeaders =
            listOf(
                HttpHeader(
                    name = "Authorization",
                    value = "Bearer " + accessToken
                )
            )

        // The headers must be set before execute for the request to carry them.
        query.httpHeaders(testHttpHeaders);
        val response = query.execute()
        val userInfoData = response.unwrap()
        return dataMapper.map(userInfoData)
    }
}
