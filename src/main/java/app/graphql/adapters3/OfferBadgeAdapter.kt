/*
 * Converts an offer badge between response JSON and OfferBadge, reading title, badgeType and color
 * by name and writing them back in that order. title and badgeType are required, so !! throws if
 * either is missing, while color may be null.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferBadgeType

public object OfferBadgeAdapter : Adapter<OfferBadge> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OfferBadge {
    var title: String? = null
    var badgeType: OfferBadgeType? = null
    var color: OfferBadge.OfferBadgeColor? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        // badgeType arrives as a plain string. nextString()!! throws on a JSON null, and the text
        // is mapped through safeValueOf.
        1 -> badgeType = OfferBadgeType.safeValueOf(reader.nextString()!!)
        // The colour is read with buffering on because OfferBadgeColorAdapter rewinds the object
        // after reading __typename.
        2 -> color = ObjectAdapter(OfferBadgeColorAdapter,
            true).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return OfferBadge(title!!, badgeType!!, color)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OfferBadge,
  ) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("badgeType")
    writer.value(value.badgeType.rawValue)
    writer.name("color")
    ObjectAdapter(OfferBadgeColorAdapter, true).nullable().toJson(writer,
        customScalarAdapters, value.color)
  }

  public val RESPONSE_NAMES: List<String> = listOf("title", "badgeType", "color")
}
