/*
 * Reads and writes the DescriptionV2 union of DraraRixQuery by its __typename. fromJson first
 * scans only __typename. Then, for each fragment whose possible type matches, it rewinds and reads
 * the same object again with that fragment's adapter, so the object must be readable more than
 * once. toJson writes __typename and then lets each present fragment add its own fields to the
 * same object.
 */
package app.graphql.adapters2

import app.graphql.adapters2.NameValueAdapter4 as DraraRixNameAndValueAdapter

import com.apollographql.apollo3.api.Fragment
import app.graphql2.DraraRixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object PolymorphicOptionAdapter : Adapter<DraraRixQuery.DescriptionV2> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                      value: DraraRixQuery.DescriptionV2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNameAndValue?.let { DraraRixNameAndValueAdapter.toJson(writer, customScalarAdapters, it) }
    value.onTextAndOptionalImage?.let { TextImageAdapter2.toJson(writer, customScalarAdapters, it) }
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
  DraraRixQuery.DescriptionV2 {
    var typename: String? = null
    var onNameAndValue: DraraRixQuery.OnNameAndValue? = null
    var onTextAndOptionalImage: DraraRixQuery.OnTextAndOptionalImage? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without __typename no fragment can be chosen, so this throws IllegalStateException with the
    // given message.
    check(typename != null) {
      "__typename was not found"
    }
    // evaluate is true when typename is among the listed possible types. For
    // "TextAndOptionalImage" this check fails and the next one passes, giving a result with
    // onNameAndValue null; a type matching neither check leaves both fragments null.
    if (possibleTypes("NameAndValue").evaluate(
        customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {

      reader.rewind()
      onNameAndValue = DraraRixNameAndValueAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("TextAndOptionalImage").evaluate(
        customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {

      reader.rewind()
      onTextAndOptionalImage = TextImageAdapter2.fromJson(reader, customScalarAdapters)
    }

    return DraraRixQuery.DescriptionV2(typename, onNameAndValue, onTextAndOptionalImage)
  }
}
