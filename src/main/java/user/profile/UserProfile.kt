package user.profile

/**
 * User profile fields, all optional and null by default.
 */
data class UserProfile(
        val login: String? = null,
        val firstName: String? = null,
        val description: String? = null
)
