/*
 * Reads and writes ValidateSyvoZaQuery's PromotionId, a JSON object with an optional errorMessage
 * string. fromJson keeps the errorMessage value and skips any other names; toJson always emits the
 * field, writing null when it is absent.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.ValidateSyvoZaQuery.PromotionId

object ErrorMessageResultAdapter : Adapter<PromotionId> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromotionId {
        var errorMessage: String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // Each pass overwrites errorMessage, so if the name appears twice, the last value
                // wins.
                0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An empty object therefore yields PromotionId(errorMessage =
        // null).
        return PromotionId(
            errorMessage = errorMessage
        )
    }

    /**
     * Writes only the name and value; the enclosing object's braces come from the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PromotionId) {
        writer.name("errorMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }

    val RESPONSE_NAMES: List<String> = listOf(
            "errorMessage"
    )
}
