/*
 * Reads and writes ZenreRixSubmitMutation.PromotionId, whose only field is a nullable errorMessage
 * string. The read loop and the write step use the single key in responseNames, and toJson emits
 * only that key and its value, without the surrounding braces.
 */
package app.graphql.adapters2

import app.graphql2.ZenreRixSubmitMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ErrorResultAdapter6 : Adapter<ZenreRixSubmitMutation.PromotionId> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ZenreRixSubmitMutation.PromotionId {
        var errorMessage: String? = null
        // selectName returns 0 for errorMessage, and any other result ends the loop, so an object
        // without that key yields a PromotionId with a null message.
        L@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@L
            }
        }

        return ZenreRixSubmitMutation.PromotionId(
            errorMessage = errorMessage,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ZenreRixSubmitMutation.PromotionId,
    ) {
        writer.name("errorMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }

    val responseNames = listOf("errorMessage")
}
