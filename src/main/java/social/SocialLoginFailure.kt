package social

/**
 * A social sign-in whose token the backend did not accept; shown as "login failed".
 */
class SocialLoginFailure(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
