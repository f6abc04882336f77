package app.graphql.adapters3

import com.apollographql.apollo3.api.json.JsonReader

object ParameterValueAdapter : X3.b_2<SavedParameter.Value> {

  val TYPENAME_LIST = listOf("__typename")

  override fun b(reader: JsonReader, customScalarAdapters: X3.y_2): SavedParameter.Value {
    var typename: String? = null
    while (true) {
      when (reader.selectName(TYPENAME_LIST)) {
        0 -> typename = X3.d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // Fails with IllegalStateException before any fragment is tried if the object has no
    // __typename.
    check(typename != null) { "__typename was not found" }

    var onSavedParameterValueText: SavedParameter.OnSavedParameterValueText? = null
    // The three checks are independent, not else-if, so none, one or several fragments can be
    // filled from the same object. Each rewinds first because the reader has already moved past
    // earlier fields.
    if (X3.m_2.b(X3.m_2.c("SavedParameterValueText"),
                customScalarAdapters.b.b(), typename, customScalarAdapters.b)) {
      reader.rewind()
      onSavedParameterValueText = TextAdapter.fromJson(reader, customScalarAdapters)
    }

    var onSavedParameterValueTextRange: SavedParameter.OnSavedParameterValueTextRange? = null
    if (X3.m_2.b(X3.m_2.c("SavedParameterValueTextRange"),
                customScalarAdapters.b.b(), typename, customScalarAdapters.b)) {
      reader.rewind()
      onSavedParameterValueTextRange = TextRangeAdapter.fromJson(reader, customScalarAdapters)
    }

    var onSavedParameterValueSelections: SavedParameter.OnSavedParameterValueSelections? = null
    if (X3.m_2.b(X3.m_2.c("SavedParameterValueSelections"),
                customScalarAdapters.b.b(), typename, customScalarAdapters.b)) {
      reader.rewind()
      onSavedParameterValueSelections = SelectionsLabelsAdapter.fromJson(reader, customScalarAdapters)
    }

    return SavedParameter.Value(
            typename = typename,
            onSavedParameterValueText = onSavedParameterValueText,
            onSavedParameterValueTextRange = onSavedParameterValueTextRange,
            onSavedParameterValueSelections = onSavedParameterValueSelections)
  }

  /**
   * Non-null fragments are written in the order they are read, flattened into this object after
   * __typename. Null fragments write nothing.
   */
  override fun a(writer: b4.d_2, customScalarAdapters: X3.y_2, value: SavedParameter.Value) {
    writer.u1("__typename")
    X3.d_2.a.a(writer, customScalarAdapters, value.typename)
    value.onSavedParameterValueText?.let { TextAdapter.toJson(writer, customScalarAdapters, it) }
    value.onSavedParameterValueTextRange?.let { TextRangeAdapter.toJson(writer, customScalarAdapters, it) }
    value.onSavedParameterValueSelections?.let { SelectionsLabelsAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
