/*
 * Holds an access token together with the offset-aware moment it expires.
 */
package app.state3

import java.time.OffsetDateTime

data class AllegroToken(
    val accessToken: String,
    val accessTokenExpiresAt: OffsetDateTime
)
