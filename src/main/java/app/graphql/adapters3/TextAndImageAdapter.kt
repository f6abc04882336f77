/*
 * Reads and writes MyOffer.OnTextAndOptionalImage, an object with a required text string and an
 * optional imageUrl. Keys may arrive in any order. After the loop, text is required through !!,
 * while imageUrl stays null when it is absent or null.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextAndImageAdapter : Adapter<MyOffer.OnTextAndOptionalImage> {
    val RESPONSE_NAMES = listOf("text", "imageUrl")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyOffer.OnTextAndOptionalImage {
        var text: String? = null
        var imageUrl: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableStringAdapter is used here because imageUrl may be JSON null.
                1 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, {"text":"Hi"} gives OnTextAndOptionalImage("Hi", null), while
        // {"imageUrl":"x"} fails with NullPointerException on text!!.
        return MyOffer.OnTextAndOptionalImage(
                text = text!!,
                imageUrl = imageUrl
        )
    }

    /**
     * Both keys are always written, with imageUrl written as JSON null when it is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyOffer.OnTextAndOptionalImage) {
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("imageUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    }
}
