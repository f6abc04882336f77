/*
 * Converts a system chat message between response JSON and SystemChatMessage. fromJson loops over
 * the object's keys and stores each recognised field in a local variable, then checks the required
 * ones and builds the message. toJson writes all eleven fields back in RESPONSE_NAMES order. Price
 * details, items, the button and the verification alert each go through their own adapter wrapped
 * in ObjectAdapter, and the timestamp goes through whatever custom scalar adapter the client
 * registered.
 */
package app.graphql.adapters3

import app.graphql.adapters3.ProductAdapter as MessageItemAdapter

import app.graphql.adapters3.SystemChatMessage as Message
import app.graphql.adapters3.SystemChatMessage.Detail as Details
import app.graphql.adapters3.SystemChatMessage.Item as Items

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import app.schema.DateTimeType
import java.time.OffsetDateTime

public object MessageAdapter3 : Adapter<Message> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Message {
    var id: Any? = null
    var title: String? = null
    var optionalMarkdownBody: String? = null
    var isRead: Boolean? = null
    var sentAt: OffsetDateTime? = null
    var sentByCurrentUser: Boolean? = null
    var disclaimer: String? = null
    var details: List<Details>? = null
    var items: List<Items>? = null
    var button: Message.Button2? = null
    var verificationAlert: Message.VerificationAlert? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id goes through AnyAdapter, so a string, a number or a nested structure is accepted
        // without any type check.
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> optionalMarkdownBody =
            NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> isRead = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // The OffsetDateTime adapter is looked up by DateTimeType.type on every call, so one must
        // be registered in customScalarAdapters before messages are parsed or serialised.
        4 -> sentAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).fromJson(reader,
            customScalarAdapters)
        5 -> sentByCurrentUser =
            BooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> disclaimer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // list().nullable() lets the whole field be null. Once the field is an array, though,
        // every element is parsed as an object by the wrapped adapter.
        7 -> details = ObjectAdapter(PriceAdapter3,
            false).list().nullable().fromJson(reader, customScalarAdapters)
        8 -> items = ObjectAdapter(MessageItemAdapter,
            false).list().nullable().fromJson(reader, customScalarAdapters)
        // The true flag buffers the nested object so the wrapped adapter can rewind it.
        // VerificationAlertAdapter2 reads __typename first and then rewinds, and this wrapper is
        // what makes that possible.
        9 -> button = ObjectAdapter(ButtonAdapter3,
            true).nullable().fromJson(reader, customScalarAdapters)
        10 -> verificationAlert = ObjectAdapter(VerificationAlertAdapter2,
            true).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // id, title, isRead, sentAt and sentByCurrentUser must all have been read, or !! throws. The
    // other six may stay null.
    return Message(id!!, title!!, optionalMarkdownBody, isRead!!, sentAt!!, sentByCurrentUser!!,
        disclaimer, details, items, button, verificationAlert)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Message,
  ) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("optionalMarkdownBody")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionalMarkdownBody)
    writer.name("isRead")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isRead)
    writer.name("sentAt")
    customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).toJson(writer,
        customScalarAdapters, value.sentAt)
    writer.name("sentByCurrentUser")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.sentByCurrentUser)
    writer.name("disclaimer")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.disclaimer)
    writer.name("details")
    ObjectAdapter(PriceAdapter3, false).list().nullable().toJson(writer,
        customScalarAdapters, value.details)
    writer.name("items")
    ObjectAdapter(MessageItemAdapter, false).list().nullable().toJson(writer,
        customScalarAdapters, value.items)
    writer.name("button")
    // On write, the buffered flag collects the fields into a map first. This way a wrapped adapter
    // that writes __typename and then delegates still yields a single object.
    ObjectAdapter(ButtonAdapter3, true).nullable().toJson(writer, customScalarAdapters,
        value.button)
    writer.name("verificationAlert")
    ObjectAdapter(VerificationAlertAdapter2, true).nullable().toJson(writer,
        customScalarAdapters, value.verificationAlert)
  }

  public val RESPONSE_NAMES: List<String> = listOf("id", "title", "optionalMarkdownBody", "isRead",
      "sentAt", "sentByCurrentUser", "disclaimer", "details", "items", "button", "verificationAlert")
}
