/*
 * Converts ValidateNameAndDescriptionQuery.ValidateOfferForm, which pairs a name validation with a
 * description validation, to and from JSON. Each part is a nested object. On read, an
 * ObjectAdapter opens and closes that object around ErrorMessageSecondAdapter or
 * ErrorMessageResultAdapter2. On write, explicit beginObject and endObject calls produce the same
 * nesting. Both parts are required.
 */
package app.graphql.adapters2

import app.graphql2.ValidateNameAndDescriptionQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameDescriptionAdapter : Adapter<ValidateNameAndDescriptionQuery.ValidateOfferForm> {
  val RESPONSE_NAMES = listOf("name", "description")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ValidateNameAndDescriptionQuery.ValidateOfferForm {
    var name: ValidateNameAndDescriptionQuery.NameValidation? = null
    var description: ValidateNameAndDescriptionQuery.DescriptionValidation? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          // The false argument to ObjectAdapter means the nested object is read directly from the
          // stream without buffering.
          name = ObjectAdapter(ErrorMessageSecondAdapter, false).fromJson(reader, customScalarAdapters)
        }

        1 -> {
          description =
            ObjectAdapter(ErrorMessageResultAdapter2, false).fromJson(reader, customScalarAdapters)
        }

        else -> break@loop
      }
    }
    // If either nested object is absent, its !! throws NullPointerException.
    return ValidateNameAndDescriptionQuery.ValidateOfferForm(
      name = name!!,
      description = description!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ValidateNameAndDescriptionQuery.ValidateOfferForm,
  ) {
    writer.name("name")
    // The inner adapters write only fields. These braces make each value a JSON object, which
    // keeps the output in the shape that fromJson reads.
    writer.beginObject()
    ErrorMessageSecondAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.endObject()
    writer.name("description")
    writer.beginObject()
    ErrorMessageResultAdapter2.toJson(writer, customScalarAdapters, value.description)
    writer.endObject()
  }
}
