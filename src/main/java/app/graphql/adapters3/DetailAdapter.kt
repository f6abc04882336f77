/*
 * Reads and writes a polymorphic offer Detail that may match the TextAndOptionalImage or
 * NameAndValue type. Reading takes __typename first. Then, for each type condition it meets, the
 * reader is rewound and that type's adapter reads its own fields. Writing emits __typename, then
 * each fragment value that is present.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import app.graphql.adapters3.MyOffer.Detail
import app.graphql.adapters3.MyOffer.OnNameAndValue
import app.graphql.adapters3.MyOffer.OnTextAndOptionalImage
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object DetailAdapter : Adapter<Detail> {
    /**
     * Fails with IllegalStateException when no __typename is read. A type that matches neither
     * condition yields a Detail with both fragment fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Detail {
      var __typename: String? = null
      var onTextAndOptionalImage: OnTextAndOptionalImage? = null
      var onNameAndValue: OnNameAndValue? = null

      // selectName returns 0 only for __typename, so the loop stops at the first other field name.
      while (reader.selectName(typenameField) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      check(__typename != null) {
        "__typename was not found".toString()
      }

      // Each matching fragment re-reads the same object from the start.
      val condition_onTextAndOptionalImage = possibleTypes("TextAndOptionalImage")
      if (condition_onTextAndOptionalImage.evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onTextAndOptionalImage = TextAndImageAdapter.fromJson(reader, customScalarAdapters)
      }

      val condition_onNameAndValue = possibleTypes("NameAndValue")
      // This check does not depend on the first one, so if both conditions held, both fragments
      // would be filled.
      if (condition_onNameAndValue.evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onNameAndValue = NameValueAdapter.fromJson(reader, customScalarAdapters)
      }

      return Detail(
        __typename = __typename!!,
        onTextAndOptionalImage = onTextAndOptionalImage,
        onNameAndValue = onNameAndValue
      )
    }

    /**
     * No object is begun or ended here. The fragment adapters write their fields into the object
     * the caller has already opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Detail) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onTextAndOptionalImage?.let { TextAndImageAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNameAndValue?.let { NameValueAdapter.toJson(writer, customScalarAdapters, it) }
    }

		val typenameField = listOf("__typename")
  }
