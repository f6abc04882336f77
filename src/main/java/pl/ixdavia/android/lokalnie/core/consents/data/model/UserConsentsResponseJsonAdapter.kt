/*
 * Reads and writes a JSON object whose one known field, consents, holds a list of UserConsent, and
 * maps it to UserConsentsResponse through Moshi. fromJson walks the object's names and hands the
 * consents value to a list adapter that is fetched from Moshi once, at construction. It skips
 * every other name. toJson writes the field back through that same adapter.
 */
package pl.ixdavia.android.lokalnie.core.consents.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UserConsentsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserConsentsResponse>() {

    /**
     * selectName returns 0 for consents and -1 for any name not in this set.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("consents")

    private val consentsAdapter: JsonAdapter<List<UserConsent>> =
        moshi.adapter(Types.newParameterizedType(
                List::class.java, UserConsent::class.java),
                emptySet(), "consents")

    override fun fromJson(reader: JsonReader): UserConsentsResponse {
        reader.beginObject()
        var consents: List<UserConsent>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once, while a missing key is only reported
                // after the loop. If the key repeats, the last value wins.
                0 -> consents = consentsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("consents", "consents", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserConsentsResponse(
            consents = consents ?: throw Util.missingProperty("consents", "consents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserConsentsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consents")
        consentsAdapter.toJson(writer, value.consents)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("UserConsentsResponse")
            append(')')
        }
}
