/*
 * Reads and writes the single optional errorMessage field of ZenreRixSubmitMutation.MainPhotoId.
 */
package app.graphql.adapters2

import app.graphql2.ZenreRixSubmitMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorMessageAdapter5 : Adapter<ZenreRixSubmitMutation.MainPhotoId> {
    val RESPONSE_NAMES = listOf("errorMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenreRixSubmitMutation.MainPhotoId {
        var _errorMessage: String? = null

        // selectName skips any key other than errorMessage, and the loop ends when it returns -1
        // at the end of the object.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Never fails on a missing key: without errorMessage the result holds null, and
        // NullableStringAdapter also accepts a JSON null.
        return ZenreRixSubmitMutation.MainPhotoId(
            errorMessage = _errorMessage
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ZenreRixSubmitMutation.MainPhotoId) {
        writer.name("errorMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }
}
