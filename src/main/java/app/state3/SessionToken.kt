/*
 * Groups an access token, its expiration, a refresh token and a user id.
 */
package app.state3

data class SessionToken(
    val accessToken: AccessToken,
    val accessTokenExpirationMillis: AccessTokenExpirationMillis,
    val refreshToken: RefreshToken,
    val userId: UserId
)
