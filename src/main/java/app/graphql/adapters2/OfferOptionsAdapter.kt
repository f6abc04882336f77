/*
 * Reads and writes the dictionary-parameter fields of ListingParametersQuery. These are a required
 * list of option objects, each handled by IdValueAdapter, and a required isMultiselect flag.
 */
package app.graphql.adapters2

import app.graphql2.ListingParametersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

internal object OfferOptionsAdapter : Adapter<ListingParametersQuery.OnDictionaryParameter> {
    val RESPONSE_NAMES = listOf("options", "isMultiselect")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingParametersQuery.OnDictionaryParameter {
      var _options: List<ListingParametersQuery.Option>? = null
      var _isMultiselect: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj().list() reads a JSON array and passes every element, itself an object, through
          // IdValueAdapter. An empty array gives an empty list, which passes the !! check below,
          // but a missing key does not.
          0 -> _options = IdValueAdapter.obj().list().fromJson(reader, customScalarAdapters)
          1 -> _isMultiselect = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ListingParametersQuery.OnDictionaryParameter(
          options = _options!!,
          isMultiselect = _isMultiselect!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingParametersQuery.OnDictionaryParameter) {
      writer.name("options")
      // The list is written as a JSON array in the same element order it holds.
      IdValueAdapter.obj().list().toJson(writer, customScalarAdapters, value.options)

      writer.name("isMultiselect")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMultiselect)
    }
}
