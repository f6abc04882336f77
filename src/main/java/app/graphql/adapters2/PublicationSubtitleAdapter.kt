/*
 * Reads and writes the single required publicationPackageFieldSubtitle string of
 * SyvoZaQuery.OfferFormMetadata.
 */
package app.graphql.adapters2

import app.graphql2.SyvoZaQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PublicationSubtitleAdapter : Adapter<SyvoZaQuery.OfferFormMetadata> {
  public val responseNames: List<String> = listOf("publicationPackageFieldSubtitle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SyvoZaQuery.OfferFormMetadata {
    var publicationPackageFieldSubtitle: String?  = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // Only this key is stored; if the object repeats it, the last value wins.
        0 -> publicationPackageFieldSubtitle= StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // !! throws NullPointerException when the key is absent, so {} fails to decode rather than
    // giving an empty subtitle.
    return SyvoZaQuery.OfferFormMetadata(
      publicationPackageFieldSubtitle = publicationPackageFieldSubtitle!!
    )
  }

  /**
   * Only the name and value are written here; the enclosing object is opened and closed by the
   * caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SyvoZaQuery.OfferFormMetadata) {
    writer.name("publicationPackageFieldSubtitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.publicationPackageFieldSubtitle)
  }
}
