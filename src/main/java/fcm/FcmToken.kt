/*
 * Holds a messaging token string, which may be null.
 */
package fcm

data class FcmToken(val token: String?)
