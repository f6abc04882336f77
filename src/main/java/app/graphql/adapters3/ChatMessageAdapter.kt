/*
 * Converts a photo chat message between its JSON form and PhotoChatMessage, in both directions.
 * fromJson expects the reader to be inside the message object already, fills one local per field
 * as names arrive in any order, and builds the message once the object ends. toJson writes the
 * same seven names in a fixed order but never opens or closes the object, so the caller wraps it
 * through obj(). Photo and verification alert are nested objects handled by ChatPhotoAdapter and
 * VerificationAlertWrapperAdapter.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.time.OffsetDateTime
import app.schema.DateTimeType

public object ChatMessageAdapter : Adapter<PhotoChatMessage> {
  /**
   * selectName returns a name's position in this list, and the when branches in fromJson are
   * numbered by it, so adding, removing or reordering a name shifts every branch after it.
   */
  public val RESPONSE_NAMES: List<String> = listOf("id", "body", "sentByCurrentUser", "sentAt", "isRead", "photo", "verificationAlert")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhotoChatMessage {
    var id: Any? = null
    var body: String? = null
    var sentByCurrentUser: Boolean? = null
    var sentAt: OffsetDateTime? = null
    var isRead: Boolean? = null
    var photo: PhotoChatMessage.Photo? = null
    var verificationAlert: PhotoChatMessage.VerificationAlert? = null
    // A repeated key overwrites the earlier value, so the last occurrence wins; the loop ends on
    // any index the branches don't list, which is what selectName gives once the object has no
    // more names.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> body = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> sentByCurrentUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // Turning the JSON value into an OffsetDateTime requires an adapter for DateTimeType.type
        // registered in customScalarAdapters.
        3 -> sentAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).fromJson(reader, customScalarAdapters)
        4 -> isRead = BooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> photo = ChatPhotoAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        // The alert is opened with obj(true), a buffered object, because
        // VerificationAlertWrapperAdapter rewinds the reader and reads the same object twice.
        6 -> verificationAlert = VerificationAlertWrapperAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id, body, sentByCurrentUser, sentAt or isRead makes the matching !! throw
    // NullPointerException, while photo and verificationAlert may stay null.
    return PhotoChatMessage(
      id = id!!,
      body = body!!,
      sentByCurrentUser = sentByCurrentUser!!,
      sentAt = sentAt!!,
      isRead = isRead!!,
      photo = photo,
      verificationAlert = verificationAlert
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhotoChatMessage) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("body")
    StringAdapter.toJson(writer, customScalarAdapters, value.body)

    writer.name("sentByCurrentUser")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.sentByCurrentUser)

    writer.name("sentAt")
    // Writing goes through the same registered DateTimeType.type adapter, so the precondition on
    // reading applies here too.
    customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.sentAt)

    writer.name("isRead")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isRead)

    writer.name("photo")
    ChatPhotoAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.photo)

    writer.name("verificationAlert")
    VerificationAlertWrapperAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.verificationAlert)
  }
}
