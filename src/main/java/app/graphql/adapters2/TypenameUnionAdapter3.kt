/*
 * Decodes the AdBannerHero branch of a SellingDataQuery union in two passes over one JSON object.
 * The first pass takes __typename; after a rewind, AdBannerHeroAdapter reads the whole object
 * again for its fields. Writing puts __typename and those fields into the caller's open object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.AdBannerHeroAdapter
import app.graphql2.SellingDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypenameUnionAdapter3 : Adapter<SellingDataQuery.OnAdBannerHero> {
  public val responseNames: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SellingDataQuery.OnAdBannerHero {
    var __typename: String?  = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // Other keys are passed over in this pass and are left for AdBannerHeroAdapter after the
        // rewind.
        0 -> __typename= StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read again from the start of the same object
    reader.rewind()
    // This second read depends on the rewind above, which a plain streaming reader cannot perform.
    val onAdBannerHero = AdBannerHeroAdapter.fromJson(reader, customScalarAdapters)

    // __typename!! throws NullPointerException when the key was missing; its value is not compared
    // with AdBannerHero.
    return SellingDataQuery.OnAdBannerHero(
      __typename = __typename!!,
      adBannerHero = onAdBannerHero
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SellingDataQuery.OnAdBannerHero) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // common fields
    AdBannerHeroAdapter.toJson(writer, customScalarAdapters, value.adBannerHero)
  }
}
