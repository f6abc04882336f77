/*
 * Handles the OnEndOfferUnavailable case of EndOfferMutation, whose single required errorMessage
 * string passes through StringAdapter in both directions.
 */
package app.graphql.adapters2

import app.graphql2.EndOfferMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorMessageAdapter18 : Adapter<EndOfferMutation.OnEndOfferUnavailable> {

    val RESPONSE_NAMES = listOf("errorMessage")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): EndOfferMutation.OnEndOfferUnavailable {
        // Null marks a field not yet seen; it is checked only once the loop is done.
        var errorMessage: String? = null
        while (true) {
            // Only errorMessage is matched; any other result from selectName ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    errorMessage = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                else -> break
            }

        }
        // errorMessage!! throws NullPointerException if the field was never read, so a payload
        // without it fails to parse.
        return EndOfferMutation.OnEndOfferUnavailable(
            errorMessage = errorMessage!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EndOfferMutation.OnEndOfferUnavailable
    ) {
        // Writes the field into the object the caller opened; the braces are not written here.
        writer.name("errorMessage")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.errorMessage
        )
    }
}
