package app.graphql.adapters3

import com.apollographql.apollo3.api.json.JsonReader
import java.time.OffsetDateTime
import app.schema.DateTimeType

/**
 * Maps a MarketingChatMessage to and from one JSON object whose braces are opened and closed by
 * the caller, never here.
 */
object MessageAdapter2 : X3.b_2<MarketingChatMessage> {

  /**
   * Each name's position is its branch number in fromJson, so reordering or inserting a name here
   * must be mirrored in the when below.
   */
  val FIELD_NAMES = listOf("id", "title", "markdownBody", "subtitle", "imageUrl", "isRead", "sentAt", "sentByCurrentUser", "button", "verificationAlert")

  fun fromJson(reader: JsonReader, customScalarAdapters: X3.y_2): MarketingChatMessage {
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

    // Keys may arrive in any order because matching is by name; the loop stops at the first result
    // outside 0..9.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = X3.d_2.g.b(reader, customScalarAdapters)
        1 -> title = X3.d_2.a.b(reader, customScalarAdapters)
        2 -> markdownBody = X3.d_2.a.b(reader, customScalarAdapters)
        3 -> subtitle = X3.d_2.i.b(reader, customScalarAdapters)
        4 -> imageUrl = X3.d_2.i.b(reader, customScalarAdapters)
        5 -> isRead = X3.d_2.f.b(reader, customScalarAdapters)
        6 -> sentAt = customScalarAdapters.e<OffsetDateTime>(DateTimeType.type).b(reader, customScalarAdapters)
        7 -> sentByCurrentUser = X3.d_2.f.b(reader, customScalarAdapters)
        8 -> button = X3.d_2.b(X3.N_2(ButtonAdapter, true)).b(reader, customScalarAdapters)
        9 -> verificationAlert = X3.d_2.b(X3.N_2(VerificationAlertAdapter, true)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id, title, markdownBody, isRead, sentAt or sentByCurrentUser throws
    // NullPointerException here; subtitle, imageUrl, button and verificationAlert may stay null.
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

  /**
   * Keys are written in FIELD_NAMES order, each name immediately followed by its value.
   */
  fun toJson(writer: b4.d_2, customScalarAdapters: X3.y_2, value: MarketingChatMessage) {
    writer.u1("id")
    X3.d_2.g.a(writer, customScalarAdapters, value.id)
    writer.u1("title")
    X3.d_2.a.a(writer, customScalarAdapters, value.title)
    writer.u1("markdownBody")
    X3.d_2.a.a(writer, customScalarAdapters, value.markdownBody)
    writer.u1("subtitle")
    X3.d_2.i.a(writer, customScalarAdapters, value.subtitle)
    writer.u1("imageUrl")
    X3.d_2.i.a(writer, customScalarAdapters, value.imageUrl)
    writer.u1("isRead")
    X3.d_2.f.a(writer, customScalarAdapters, value.isRead)
    writer.u1("sentAt")
    customScalarAdapters.e<OffsetDateTime>(DateTimeType.type).a(writer, customScalarAdapters, value.sentAt)
    writer.u1("sentByCurrentUser")
    X3.d_2.f.a(writer, customScalarAdapters, value.sentByCurrentUser)
    writer.u1("button")
    X3.d_2.b(X3.N_2(ButtonAdapter, true)).a(writer, customScalarAdapters, value.button)
    writer.u1("verificationAlert")
    X3.d_2.b(X3.N_2(VerificationAlertAdapter, true)).a(writer, customScalarAdapters, value.verificationAlert)
  }

  // Interface entry points delegate to the adapter functions above.
  override fun b(reader: JsonReader, customScalarAdapters: X3.y_2): MarketingChatMessage =
      fromJson(reader, customScalarAdapters)

  override fun a(writer: b4.d_2, customScalarAdapters: X3.y_2, value: MarketingChatMessage) =
      toJson(writer, customScalarAdapters, value)
}
