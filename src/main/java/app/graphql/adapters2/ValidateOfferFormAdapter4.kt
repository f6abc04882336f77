/*
 * Maps the top-level data of ValidateProductConditionAndParametersQuery. Its one required field,
 * validateOfferForm, is a nested object handled by ConditionParamsAdapter.
 */
package app.graphql.adapters2

import app.graphql2.ValidateProductConditionAndParametersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object ValidateOfferFormAdapter4 : Adapter<ValidateProductConditionAndParametersQuery.Data> {
  val RESPONSE_NAMES = listOf("validateOfferForm")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateProductConditionAndParametersQuery.Data {
    var _validateOfferForm: ValidateProductConditionAndParametersQuery.ValidateOfferForm? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() opens the nested object before ConditionParamsAdapter reads its names and closes
        // it afterwards. This leaves the reader ready for the next name of the outer object.
        0 -> _validateOfferForm = ConditionParamsAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response that lacks validateOfferForm fails at the !! with a NullPointerException.
    return ValidateProductConditionAndParametersQuery.Data(
        validateOfferForm = _validateOfferForm!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateProductConditionAndParametersQuery.Data) {
    writer.name("validateOfferForm")
    ConditionParamsAdapter.obj().toJson(writer, customScalarAdapters, value.validateOfferForm)
  }
}
