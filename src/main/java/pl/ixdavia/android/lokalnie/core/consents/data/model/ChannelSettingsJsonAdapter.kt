/*
 * Converts ChannelSettings to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each key against a fixed options table, reads its value through one shared boolean
 * adapter and skips unknown keys. It builds the object only when all three fields were seen.
 * toJson writes the three fields back in a fixed order.
 */
package pl.ixdavia.android.lokalnie.core.consents.data.model

import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ChannelSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelSettings>() {
    /**
     * Name order here fixes the index that selectName returns: checked is 0, modifiable 1, display
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checked", "modifiable",
        "display")
  
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(),
        "checked")

    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader): ChannelSettings {
        var checked: Boolean? = null
        var modifiable: Boolean? = null
        var display: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key present with JSON null fails here, which is a different error from the
            // missingProperty raised after the loop when the key never appears.
            when (reader.selectName(options)) {
                0 -> checked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checked",
                    "checked", reader)
                1 -> modifiable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modifiable",
                    "modifiable", reader)
                2 -> display = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display",
                    "display", reader)
                -1 -> {
                    // Unknown keys, index -1, are consumed and ignored, so extra server fields
                    // don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read is kept.
        return ChannelSettings(
            checked = checked ?: throw Util.missingProperty("checked", "checked", reader),
            modifiable = modifiable ?: throw Util.missingProperty("modifiable", "modifiable", reader),
            display = display ?: throw Util.missingProperty("display", "display", reader)
        )
    }

    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, `value_`: ChannelSettings?) {
        // Null is rejected; wrapping the adapter with nullSafe() writes JSON null instead.
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checked")
        booleanAdapter.toJson(writer, `value_`.checked)
        writer.name("modifiable")
        booleanAdapter.toJson(writer, `value_`.modifiable)
        writer.name("display")
        booleanAdapter.toJson(writer, `value_`.display)
        writer.endObject()
    }

    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("ChannelSettings").append(')')
    }
}
