/*
 * Reads and writes the subject of a chat conversation as a flat object of six fields, in the order
 * of RESPONSE_NAMES. Each field goes through a library adapter matched to its nullability, and the
 * optional alert is nested as its own object through MessageAdapter2.
 */
package app.graphql.adapters2

import app.graphql2.ChatConversationQuery.Alert
import app.graphql2.ChatConversationQuery.Subject
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ListingAdapter : Adapter<Subject> {
    /**
     * The index of each name here is the branch number used in fromJson, so reordering this list
     * requires renumbering the when branches.
     */
    val RESPONSE_NAMES = listOf(
        "id",
        "title",
        "url",
        "priceCents",
        "isCurrentUserSeller",
        "alert",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Subject {
        var id: Any? = null
        var title: String? = null
        var url: String? = null
        var priceCents: Int? = null
        var isCurrentUserSeller: Boolean? = null
        var alert: Alert? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // AnyAdapter accepts whatever JSON value id holds, such as a string or a number,
                // which is why id stays typed as Any.
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> priceCents = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> isCurrentUserSeller = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // obj() wraps MessageAdapter2 with the object begin and end handling, and
                // nullable() turns a JSON null alert into null instead of passing it to
                // MessageAdapter2.
                5 -> alert = MessageAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Only id and isCurrentUserSeller are forced with !!, so a response lacking either throws
        // NullPointerException. An absent title, url, priceCents or alert simply stays null.
        return Subject(
            id = id!!,
            title = title,
            url = url,
            priceCents = priceCents,
            isCurrentUserSeller = isCurrentUserSeller!!,
            alert = alert,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Subject) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("priceCents")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.priceCents)
        writer.name("isCurrentUserSeller")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isCurrentUserSeller)
        writer.name("alert")
        MessageAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.alert)
    }
}
