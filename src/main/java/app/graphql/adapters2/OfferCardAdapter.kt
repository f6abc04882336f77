/*
 * Converts a product of a ParametersMetadataQuery to and from JSON. A product has an id, a title,
 * an optional photo URL and a list of parameters. Each parameter is a nested object read and
 * written by NodeAdapter through obj(true), nullable() and list(), so the list may hold null
 * entries. Reading and writing cover the same four fields with the same adapters.
 */
package app.graphql.adapters2

import app.graphql2.ParametersMetadataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable

object OfferCardAdapter: Adapter<ParametersMetadataQuery.OfferFormProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "photoUrl", "parameters")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ParametersMetadataQuery.OfferFormProduct {
      // id is read by AnyAdapter as an untyped value, so its JSON may be a string, a number or
      // another kind of value.
      var _id: Any? = null
      var _title: String? = null
      var _photoUrl: String? = null
      var _parameters: List<ParametersMetadataQuery.Parameter?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // photoUrl may be absent or JSON null, and both leave it null; it is the only one of the
          // four fields allowed to be null.
          2 -> _photoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The adapters wrap from the inside out: NodeAdapter reads one object, nullable()
          // accepts a null element, and list() reads the array. For example, [null, {...}] reads
          // as a list of two with null first.
          3 -> _parameters = NodeAdapter.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // id, title and parameters are required, and a missing one throws a NullPointerException. An
      // empty parameters array gives an empty list.
      return ParametersMetadataQuery.OfferFormProduct(
          id = _id!!,
          title = _title!!,
          photoUrl = _photoUrl,
            parameters = _parameters!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ParametersMetadataQuery.OfferFormProduct
    ) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("photoUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.photoUrl)
        writer.name("parameters")
        NodeAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.parameters)
    }
}
