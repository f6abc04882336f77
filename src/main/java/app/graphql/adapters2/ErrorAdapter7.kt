/*
 * Maps a JSON object with one required error string onto OnOfferFormSummaryError3 and back.
 * fromJson and toJson only forward to the public read and write, so calling either pair gives the
 * same result. Neither pair opens or closes the enclosing object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryError3
import com.apollographql.apollo3.api.json.JsonReader
import java.io.IOException

object ErrorAdapter7 : Adapter<OnOfferFormSummaryError3> {
    val RESPONSE_NAMES = listOf("error")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryError3 {
        return read(reader, customScalarAdapters)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnOfferFormSummaryError3) {
        write(writer, customScalarAdapters, value)
    }

    @Throws(IOException::class)
    fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OnOfferFormSummaryError3 {
        var error: String? = null

        // selectName returns 0 for error, and any other result ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> error = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing error field leaves the local null, and !! then throws NullPointerException.
        return OnOfferFormSummaryError3(
            error = error!!
        )
    }

    @Throws(IOException::class)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnOfferFormSummaryError3) {
        writer.name("error")
        StringAdapter.toJson(writer, customScalarAdapters, value.error)
    }
}
