/*
 * Maps the text-and-optional-image fragment, in which text is required and imageUrl may be null.
 */
package app.graphql.adapters2

import app.graphql2.DraraRixQuery.OnTextAndOptionalImage
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

val TextImageAdapter2 = object : Adapter<OnTextAndOptionalImage> {
    val responseNames = listOf("text", "imageUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnTextAndOptionalImage {
        var text: String? = null
        var imageUrl: String? = null
        while (true) {
            // Keys are matched by name in any order. Unknown keys are skipped, and the loop stops
            // when none of the listed names is left.
            when (reader.selectName(responseNames)) {
                0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing text makes `!!` throw NullPointerException, while a missing or null imageUrl
        // gives null. For example, {"text": "Hi"} gives text = Hi and imageUrl = null.
        return OnTextAndOptionalImage(
            text = text!!,
            imageUrl = imageUrl
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnTextAndOptionalImage) {
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        // imageUrl is always written, as JSON null when it is absent.
        writer.name("imageUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    }
}
