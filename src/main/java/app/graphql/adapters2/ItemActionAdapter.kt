/*
 * Converts OnSubmitOfferFormEditSuccess between JSON and its object form. The object has an id of
 * any JSON type and two required strings. read and write hold the logic, and fromJson and toJson
 * forward to them under the names the result adapter calls. The object is plain rather than an
 * Adapter implementation, so callers reach it by name.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import app.graphql2.ZenreRixSubmitMutation.OnSubmitOfferFormEditSuccess
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemActionAdapter {
    /**
     * selectName returns a name's index in this list, and the branches in read depend on that
     * index, so any reordering must be matched there.
     */
    private val FIELD_NAMES = listOf("id", "itemUrl", "successMessage")

    fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OnSubmitOfferFormEditSuccess {
        var id: Any? = null
        var itemUrl: String? = null
        var successMessage: String? = null

        // Fields may arrive in any order, and a repeated key keeps its last value. When no known
        // names remain, the !! checks throw if id, itemUrl or successMessage never appeared.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> itemUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> successMessage = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return OnSubmitOfferFormEditSuccess(
                    id = id!!,
                    itemUrl = itemUrl!!,
                    successMessage = successMessage!!
                )
            }
        }
    }

    /**
     * Writes the three pairs in a fixed order without opening an object, so the caller supplies
     * the braces.
     */
    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnSubmitOfferFormEditSuccess
    ) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("itemUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.itemUrl)

        writer.name("successMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.successMessage)
    }

    // The result adapter calls these under the Adapter names.
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSubmitOfferFormEditSuccess = read(reader, customScalarAdapters)

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSubmitOfferFormEditSuccess) = write(writer, customScalarAdapters, value)
}
