package app.graphql.adapters3

import com.apollographql.apollo3.api.json.JsonReader

object ActionAdapter : X3.b_2<AdBannerBar.Color2> {

  val TYPENAME_LIST = listOf("__typename")

  override fun b(reader: JsonReader, customScalarAdapters: X3.y_2): AdBannerBar.Color2 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(TYPENAME_LIST)) {
        0 -> typename = X3.d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewinds so BackgroundColorAdapter reads from the object's start. The fragment is read before
    // typename!! runs, so a missing __typename throws only after that read.
    reader.rewind()
    val backgroundColor = BackgroundColorAdapter.fromJson(reader, customScalarAdapters)
    return AdBannerBar.Color2(
            typename = typename!!,
            backgroundColor = backgroundColor)
  }

  override fun a(writer: b4.d_2, customScalarAdapters: X3.y_2, value: AdBannerBar.Color2) {
    writer.u1("__typename")
    X3.d_2.a.a(writer, customScalarAdapters, value.typename)
    BackgroundColorAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
  }
}
