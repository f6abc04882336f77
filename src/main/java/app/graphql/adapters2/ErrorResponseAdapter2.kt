/*
 * Maps an object with a required "errorList" and an optional "errorMessage" to DeliveryOptions and
 * back. Each list element goes through IdErrorMessageAdapter, wrapped first as an object and then
 * as a list. Only the fields are handled, so the caller opens and closes the enclosing object.
 */
package app.graphql.adapters2

import app.graphql2.ZenreRixSubmitMutation.DeliveryOptions
import app.graphql2.ZenreRixSubmitMutation.ErrorList1 as ErrorList
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object ErrorResponseAdapter2 : Adapter<DeliveryOptions> {
    val RESPONSE_NAMES = listOf("errorList", "errorMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeliveryOptions {
        var errorList: List<ErrorList>? = null
        var errorMessage: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Branches 0 and 1 follow the order of RESPONSE_NAMES, so reordering that list
                // without renumbering these branches sends values to the wrong variable.
                0 -> errorList = IdErrorMessageAdapter.obj().list().fromJson(reader, customScalarAdapters)
                1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Only a missing "errorList" fails here, with NullPointerException. An empty array gives
        // an empty list, and a missing or null "errorMessage" leaves null.
        return DeliveryOptions(
            errorList = errorList!!,
            errorMessage = errorMessage,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeliveryOptions) {
        writer.name("errorList")
        IdErrorMessageAdapter.obj().list().toJson(writer, customScalarAdapters, value.errorList)

        writer.name("errorMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }
}
