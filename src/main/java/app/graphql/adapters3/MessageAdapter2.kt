/*
 * Maps a MarketingChatMessage to and from a JSON object of ten fields. Each field's position in
 * FIELD_NAMES is the index used by fromJson's when branches. fromJson collects fields into
 * nullable locals in whatever order they arrive, then builds the message and fails on any required
 * field that never appeared. toJson writes all ten names in list order. The sentAt timestamp goes
 * through the custom scalar adapter that customScalarAdapters holds for DateTimeType. The button
 * and verificationAlert objects go through buffered, nullable object adapters.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.json.JsonReader
import java.time.OffsetDateTime
import app.schema.DateTimeType

object MessageAdapter2 : Adapter<MarketingChatMessage> {

  /**
   * selectName returns each name's position in this list, so reordering the list without
   * reordering the when branches would store values in the wrong fields.
   */
  val FIELD_NAMES = listOf("id", "title", "markdownBody", "subtitle", "imageUrl", "isRead", "sentAt", "sentByCurrentUser", "button", "verificationAlert")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarketingChatMessage {
    var id: Any? = null
    var title: String? = null
    var markdownBody: String? = null
    var subtitle: String? = null
    var imageUrl: String? = null
    var isRead: Boolean? = null
    var sentAt: OffsetDateTime? = null
    var sentByCurrentUser: Boolean? = null
    var button: MarketingChatMessage.Button2? = null
    var verificationAlert: MarketingChatMessage.VerificationAlert? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // AnyAdapter reads id into an Any, so no particular JSON type is required for it.
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> markdownBody = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> isRead = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // Looks up the adapter registered for the DateTimeType scalar and uses it to turn the JSON
        // value into an OffsetDateTime; toJson uses the same lookup to write it back.
        6 -> sentAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).fromJson(reader, customScalarAdapters)
        7 -> sentByCurrentUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
        8 -> button = ObjectAdapter(ButtonAdapter, true).nullable().fromJson(reader, customScalarAdapters)
        // Buffering lets VerificationAlertAdapter rewind to the start of the alert object for its
        // second pass.
        9 -> verificationAlert = ObjectAdapter(VerificationAlertAdapter, true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The required fields are id, title, markdownBody, isRead, sentAt and sentByCurrentUser; if
    // any was absent, its !! throws a NullPointerException. The four optional fields simply stay
    // null.
    return MarketingChatMessage(
            id = id!!,
            title = title!!,
            markdownBody = markdownBody!!,
            subtitle = subtitle,
            imageUrl = imageUrl,
            isRead = isRead!!,
            sentAt = sentAt!!,
            sentByCurrentUser = sentByCurrentUser!!,
            button = button,
            verificationAlert = verificationAlert)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarketingChatMessage) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("markdownBody")
    StringAdapter.toJson(writer, customScalarAdapters, value.markdownBody)
    writer.name("subtitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
    writer.name("imageUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    writer.name("isRead")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isRead)
    writer.name("sentAt")
    customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.sentAt)
    writer.name("sentByCurrentUser")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.sentByCurrentUser)
    writer.name("button")
    ObjectAdapter(ButtonAdapter, true).nullable().toJson(writer, customScalarAdapters, value.button)
    writer.name("verificationAlert")
    ObjectAdapter(VerificationAlertAdapter, true).nullable().toJson(writer, customScalarAdapters, value.verificationAlert)
  }


}
