package app.graphql.adapters2

import app.graphql2.ZenreRixSubmitMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The top-level data of the submit mutation: the required submitOfferForm result. It is buffered
 * (obj(true)) because its adapter rewinds over the object to read the matching fragment.
 */
object ZenreRixSubmitDataAdapter : Adapter<ZenreRixSubmitMutation.Data> {
    val FIELD_NAMES = listOf("submitOfferForm")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenreRixSubmitMutation.Data {
        var submitOfferForm: ZenreRixSubmitMutation.SubmitOfferForm? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> submitOfferForm = SubmitOfferFormResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ZenreRixSubmitMutation.Data(submitOfferForm!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ZenreRixSubmitMutation.Data) {
        writer.name("submitOfferForm")
        SubmitOfferFormResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.submitOfferForm)
    }
}
