/*
 * Converts between DismissApprovalWarning and a JSON object with string fields title and text.
 * fromJson collects each field through one shared String adapter and skips unknown names. It
 * builds the object only after the closing brace, so both fields must be present and non-null
 * there. toJson writes title first, then text.
 */
package pl.ixdavia.android.lokalnie.core.consents.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DismissApprovalWarningJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DismissApprovalWarning>() {

    /**
     * selectName returns 0 for title and 1 for text, which match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "text")

    /**
     * This single instance reads and writes text as well as title.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java,
                emptySet(), "title")

    override fun fromJson(reader: JsonReader): DismissApprovalWarning {
        reader.beginObject()
        var title: String? = null
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Input such as {"title": null} throws here, while a title that is absent
                // altogether fails in the missingProperty check after the loop.
                0 -> title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"title":"a"} alone, text stays null and this throws for text.
        return DismissApprovalWarning(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DismissApprovalWarning?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("DismissApprovalWarning")
            append(')')
        }
}
