package app.graphql.adapters3

import com.apollographql.apollo3.api.json.JsonReader

object VerificationAlertAdapter : X3.b_2<MarketingChatMessage.VerificationAlert> {

  val TYPENAME_LIST = listOf("__typename")

  override fun b(reader: JsonReader, customScalarAdapters: X3.y_2): MarketingChatMessage.VerificationAlert {
    var typename: String? = null
    while (true) {
      when (reader.selectName(TYPENAME_LIST)) {
        0 -> typename = X3.d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewinding returns to the start of the object so the fragment adapter sees every field,
    // __typename included. A missing __typename throws at the !! below.
    reader.rewind()
    val chatMessageVerificationAlert = ChatMessageVerificationAlertAdapter.fromJson(reader, customScalarAdapters)
    return MarketingChatMessage.VerificationAlert(
            typename = typename!!,
            chatMessageVerificationAlert = chatMessageVerificationAlert)
  }

  /**
   * The fragment's fields go into this same object, right after __typename.
   */
  override fun a(writer: b4.d_2, customScalarAdapters: X3.y_2, value: MarketingChatMessage.VerificationAlert) {
    writer.u1("__typename")
    X3.d_2.a.a(writer, customScalarAdapters, value.typename)
    ChatMessageVerificationAlertAdapter.toJson(writer, customScalarAdapters, value.chatMessageVerificationAlert)
  }
}
