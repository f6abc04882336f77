/*
 * Reads and writes the top-level Data of PromotedOfferSponsorContentQuery, whose only field,
 * sponsorModalContent, is a nullable object handed to the aliased SponsorModalContentInnerAdapter.
 * Both directions wrap that adapter the same way, unbuffered and nullable, so a JSON null or an
 * absent key yields Data with no content.
 */
package app.graphql.adapters2

import app.graphql.adapters2.ArticleAdapter as SponsorModalContentInnerAdapter

import app.graphql2.PromotedOfferSponsorContentQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object SponsorModalContentAdapter : Adapter<PromotedOfferSponsorContentQuery.Data> {
  val RESPONSE_NAMES = listOf("sponsorModalContent")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PromotedOfferSponsorContentQuery.Data) {
    writer.name("sponsorModalContent")
    ObjectAdapter(SponsorModalContentInnerAdapter, false).nullable().toJson(writer, customScalarAdapters, value.sponsorModalContent)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromotedOfferSponsorContentQuery.Data {
    var sponsorModalContent: PromotedOfferSponsorContentQuery.SponsorModalContent? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // ObjectAdapter opens and closes the nested object around the inner adapter, and
        // nullable() returns null for a JSON null without calling that adapter.
        0 -> sponsorModalContent = ObjectAdapter(SponsorModalContentInnerAdapter, false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return PromotedOfferSponsorContentQuery.Data(sponsorModalContent)
  }
}
