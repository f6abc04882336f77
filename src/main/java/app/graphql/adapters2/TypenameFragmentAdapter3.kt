/*
 * Reads an owner parameter of OfferFormSimilarOfferDataQuery in two passes over the same JSON
 * object. The first pass reads its __typename. After rewinding, the second pass reads the fields
 * that ParameterAdapter2 handles, and both results are combined into one model.
 */
package app.graphql.adapters2

import app.graphql.adapters3.ParameterAdapter2
import app.graphql2.OfferFormSimilarOfferDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentAdapter3 : Adapter<OfferFormSimilarOfferDataQuery.OwnerParameter> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferFormSimilarOfferDataQuery.OwnerParameter {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // the fragment fields are read from the same object again
    reader.rewind()
    // rewind needs a reader that can return to the start of the current object, such as the
    // buffered reader that obj(true) supplies.
    val savedParameter = ParameterAdapter2.fromJson(reader, customScalarAdapters)

    return OfferFormSimilarOfferDataQuery.OwnerParameter(
        __typename = _typename!!,
        savedParameter
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferFormSimilarOfferDataQuery.OwnerParameter) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No separate key is written for savedParameter. ParameterAdapter2 writes its fields into the
    // same object, right after __typename.
    ParameterAdapter2.toJson(writer, customScalarAdapters, value.savedParameter)
  }
}
