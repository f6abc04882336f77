/*
 * Converts a sponsor modal text element between GraphQL JSON and SponsorModalTextElement. The text
 * and the bold flag go through Apollo's built-in adapters, while color and size are enum names
 * matched by rawValue. All four fields are required: fromJson collects them in nullable locals
 * while selectName matches a key, then asserts each one.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.SponsorModalTextColor
import pl.ixdavia.android.lokalnie.data.networking.model.type.SponsorModalTextSize

object SponsorModalTextAdapter : Adapter<SponsorModalTextElement> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorModalTextElement {
        var text: String? = null
        var color: SponsorModalTextColor? = null
        var size: SponsorModalTextSize? = null
        var isBold: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                // A string that matches no rawValue becomes UNKNOWN__ instead of failing, so new
                // server values still parse; a JSON null here throws at the !!.
                1 -> color = reader.nextString()!!.let { name ->
                    SponsorModalTextColor.values().find { enumValue ->
                        enumValue.rawValue == name
                    } ?: SponsorModalTextColor.UNKNOWN__
                }
                // Same lookup as color: for example, a size string absent from every rawValue
                // yields SponsorModalTextSize.UNKNOWN__.
                2 -> size = reader.nextString()!!.let { name ->
                    SponsorModalTextSize.values().find { enumValue ->
                        enumValue.rawValue == name
                    } ?: SponsorModalTextSize.UNKNOWN__
                }
                3 -> isBold = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return SponsorModalTextElement(
            text = text!!,
            color = color!!,
            size = size!!,
            isBold = isBold!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorModalTextElement) {
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)

        writer.name("color")
        // Writes rawValue, so an UNKNOWN__ read earlier is written as UNKNOWN__'s own rawValue,
        // not the original unmatched string.
        value.color.let { writer.value(it.rawValue) }

        writer.name("size")
        value.size.let { writer.value(it.rawValue) }

        writer.name("isBold")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isBold)
    }

    /**
     * Indexes 0 to 3 of this list are the branch numbers used in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("text", "color", "size", "isBold")
}
