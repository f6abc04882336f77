package app.state3

/** The session's access token (the API bearer token). */
typealias AccessToken = String

/** When the access token expires, in epoch milliseconds. */
typealias AccessTokenExpirationMillis = Long

/** The token that renews the access token. */
typealias RefreshToken = String

/** The signed-in user's id. */
typealias UserId = String
