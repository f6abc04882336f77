package fcm

/**
 * Wrapper for FCM token with metadata.
 * Includes deregistration token and registration timestamp.
 */
data class TokenEntry(
    val token: String?,
    val userId: String?,
    val deregistrationToken: String? = null,
    val registrationTime: Long = 0L
)
