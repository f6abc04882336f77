/*
 * Converts SystemChatMessage.OnTextAndOptionalImage to and from the fields of one JSON object,
 * with a required text and an imageUrl that may be null or absent.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextImageAdapter : Adapter<SystemChatMessage.OnTextAndOptionalImage> {
    val FIELD_NAMES = listOf("text", "imageUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemChatMessage.OnTextAndOptionalImage {
        var _text: String? = null
        var _imageUrl: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableStringAdapter accepts a JSON null, and an absent key also leaves the
                // local at null, so both cases yield the same result.
                1 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SystemChatMessage.OnTextAndOptionalImage(_text!!, _imageUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemChatMessage.OnTextAndOptionalImage) {
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("imageUrl")
        // The key is always written, so a message read without imageUrl is written back with
        // "imageUrl": null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    }
}
