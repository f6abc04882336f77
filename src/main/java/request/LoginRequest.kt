package request

/**
 * A social login request: the token the sign-in SDK handed back.
 */
sealed class LoginRequest {
    data class Facebook(val accessToken: String) : LoginRequest()
}
