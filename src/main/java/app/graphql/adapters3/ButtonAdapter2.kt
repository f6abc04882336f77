package app.graphql.adapters3

import com.apollographql.apollo3.api.json.JsonReader

/**
 * Handles AdBannerBar; branch numbers in fromJson follow the FIELD_NAMES order.
 */
object ButtonAdapter2 : X3.b_2<AdBannerBar> {

  val FIELD_NAMES = listOf("imageUrl", "url", "color")

  fun fromJson(reader: JsonReader, customScalarAdapters: X3.y_2): AdBannerBar {
    var imageUrl: String? = null
    var url: String? = null
    var color: AdBannerBar.Color2? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> imageUrl = X3.d_2.a.b(reader, customScalarAdapters)
        1 -> url = X3.d_2.i.b(reader, customScalarAdapters)
        // ActionAdapter requires __typename inside the nested color object, or it throws.
        2 -> color = X3.d_2.b(X3.N_2(ActionAdapter, true)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only imageUrl is required; url and color pass through as null when absent.
    return AdBannerBar(
        imageUrl = imageUrl!!,
        url = url,
        color = color)
  }

  fun toJson(writer: b4.d_2, customScalarAdapters: X3.y_2, value: AdBannerBar) {
    writer.u1("imageUrl")
    X3.d_2.a.a(writer, customScalarAdapters, value.imageUrl)
    writer.u1("url")
    X3.d_2.i.a(writer, customScalarAdapters, value.url)
    writer.u1("color")
    X3.d_2.b(X3.N_2(ActionAdapter, true)).a(writer, customScalarAdapters, value.color)
  }

  // Interface entry points delegate to the adapter functions above.
  override fun b(reader: JsonReader, customScalarAdapters: X3.y_2): AdBannerBar =
      fromJson(reader, customScalarAdapters)

  override fun a(writer: b4.d_2, customScalarAdapters: X3.y_2, value: AdBannerBar) =
      toJson(writer, customScalarAdapters, value)
}
