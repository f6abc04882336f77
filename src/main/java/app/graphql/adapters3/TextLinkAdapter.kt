/*
 * Reads and writes a link, made of display text and a URL, as a ChatMessageVerificationAlertLink.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextLinkAdapter : Adapter<ChatMessageVerificationAlertLink> {
    val FIELDS = listOf("text", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessageVerificationAlertLink {

        var text: String? = null
        var url: String? = null

        // The loop accepts text and url in either order and stops at the first other name or at
        // the end of the object.
        while (true) {
            when (reader.selectName(FIELDS)) {
                0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Arguments are passed by position, text first and url second, so reordering the
        // constructor's parameters would swap the two values without any error; a missing field
        // throws at !!.
        return ChatMessageVerificationAlertLink(
            text!!,
            url!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessageVerificationAlertLink) {
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
