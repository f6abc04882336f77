/*
 * Converts the related parameters query's top-level data between JSON and its model. fromJson
 * walks the data object's fields and hands the offerFormRelatedParameters array to
 * ListingTypenameAdapter through the buffered obj and list wrappers, and toJson writes the same
 * field back through the same wrappers.
 */
package app.graphql.adapters2

import app.graphql2.OfferFormRelatedParametersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * The top-level data of the related parameters query: the required list, each element buffered
 * (obj(true)) so ListingTypenameAdapter can rewind over it for the Parameter fragment.
 */
object OfferFormParametersAdapter : Adapter<OfferFormRelatedParametersQuery.Data> {
    val RESPONSE_NAMES = listOf("offerFormRelatedParameters")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferFormRelatedParametersQuery.Data {
        var offerFormRelatedParameters: List<OfferFormRelatedParametersQuery.OfferFormRelatedParameter>? = null
        while (true) {
            // The loop runs until selectName stops matching. A repeated offerFormRelatedParameters
            // field is read again, and the later array replaces the earlier one.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> offerFormRelatedParameters = ListingTypenameAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the field never appeared, the variable is still null and !! throws
        // NullPointerException. An empty array passes and gives an empty list.
        return OfferFormRelatedParametersQuery.Data(offerFormRelatedParameters = offerFormRelatedParameters!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferFormRelatedParametersQuery.Data) {
        // Only a name and its value are written, with no beginObject or endObject, so the caller
        // must already have opened the enclosing object.
        writer.name("offerFormRelatedParameters")
        ListingTypenameAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.offerFormRelatedParameters)
    }
}
