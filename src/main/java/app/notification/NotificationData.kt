/*
 * Payload for one notification; url picks the screen opened on tap.
 */
package app.notification

data class NotificationData(
    val traceId: String?,
    val userId: String?,
    val url: String,
    val title: String,
    val body: String,
    val source: String
)
