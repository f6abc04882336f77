/*
 * Carries an access token, its refresh token and a numeric expiry.
 */
package app.state3

data class RefreshTokenResponse(
    val accessToken: String,
    val refreshToken: String,
    val accessTokenExpiresAt: Long
) {
    // Hashes and prints the expiry before the refresh token.
    override fun hashCode(): Int =
        (accessToken.hashCode() * 31 + accessTokenExpiresAt.hashCode()) * 31 + refreshToken.hashCode()

    /**
     * Prints both tokens in full, listing the fields in the same order that hashCode combines
     * them.
     */
    override fun toString(): String =
        "RefreshTokenResponse(accessToken=$accessToken, accessTokenExpiresAt=$accessTokenExpiresAt, refreshToken=$refreshToken)"
}
