/*
 * Models a chat message that carries a photo. It holds the message fields, an optional Photo that
 * may have a crop rectangle, and an optional verification alert that pairs a __typename with a
 * ChatMessageVerificationAlert.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import java.time.OffsetDateTime

data class PhotoChatMessage(
  val id: Any,
  val body: String,
  val sentByCurrentUser: Boolean,
  val sentAt: OffsetDateTime,
  val isRead: Boolean,
  val photo: Photo?,
  val verificationAlert: VerificationAlert?
) : Fragment.Data {
  data class VerificationAlert(
    val __typename: String,
    val chatMessageVerificationAlert: ChatMessageVerificationAlert
  )

  data class Photo(
    val id: Any,
    val imageUrl: String,
    val thumb360: String,
    val cropOptions: CropOptions?
  )

  data class CropOptions(
    val height: Int,
    val width: Int,
    val x: Int,
    val y: Int
  )
}
