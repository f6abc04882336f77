package login

/**
 * A social (Google or Facebook) sign-in that the provider itself rejected; shown as "login failed".
 */
class SocialLoginException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
