/*
 * Reads and writes SavedParameter.Value, whose concrete shape depends on __typename. fromJson
 * first scans for __typename. It then tests the typename against three candidate types, and for
 * each match it rewinds and lets that type's adapter read the whole object again; fragments of
 * types that don't match stay null. toJson writes __typename and then the fields of every fragment
 * that is set, all into the one object the caller has opened.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object ParameterValueAdapter : Adapter<SavedParameter.Value> {

  val TYPENAME_LIST = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedParameter.Value {
    var typename: String? = null
    while (true) {
      when (reader.selectName(TYPENAME_LIST)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No fragment can be chosen without a typename, so a missing __typename stops here with an
    // IllegalStateException carrying this message.
    check(typename != null) { "__typename was not found" }

    var onSavedParameterValueText: SavedParameter.OnSavedParameterValueText? = null
    // evaluate is true when the typename is SavedParameterValueText. For example, with the
    // typename SavedParameterValueTextRange only the second check below passes, and the other two
    // fragments stay null.
    if (evaluate(possibleTypes("SavedParameterValueText"), customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      // The typename scan has already moved through the object, so each matching branch rewinds to
      // let its fragment adapter start from the beginning.
      reader.rewind()
      onSavedParameterValueText = TextAdapter.fromJson(reader, customScalarAdapters)
    }

    var onSavedParameterValueTextRange: SavedParameter.OnSavedParameterValueTextRange? = null
    if (evaluate(possibleTypes("SavedParameterValueTextRange"), customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onSavedParameterValueTextRange = TextRangeAdapter.fromJson(reader, customScalarAdapters)
    }

    var onSavedParameterValueSelections: SavedParameter.OnSavedParameterValueSelections? = null
    if (evaluate(possibleTypes("SavedParameterValueSelections"), customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onSavedParameterValueSelections = SelectionsLabelsAdapter.fromJson(reader, customScalarAdapters)
    }

    return SavedParameter.Value(
            __typename = typename,
            onSavedParameterValueText = onSavedParameterValueText,
            onSavedParameterValueTextRange = onSavedParameterValueTextRange,
            onSavedParameterValueSelections = onSavedParameterValueSelections)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedParameter.Value) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A fragment that is null writes nothing, so only the fields of the matched type follow
    // __typename.
    value.onSavedParameterValueText?.let { TextAdapter.toJson(writer, customScalarAdapters, it) }
    value.onSavedParameterValueTextRange?.let { TextRangeAdapter.toJson(writer, customScalarAdapters, it) }
    value.onSavedParameterValueSelections?.let { SelectionsLabelsAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
