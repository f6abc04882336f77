/*
 * Converts one publication package between JSON and PublicationPackagesV2, covering eleven fields.
 * fromJson collects each field into a nullable local as its name is matched. It then builds the
 * object, forcing the six required fields with !! and passing the five optional ones through as
 * null when absent. Description entries go to ProfileFieldAdapter as buffered objects and upgrades
 * go to PropertyMetadataAdapter. toJson writes all eleven fields in the order of RESPONSE_NAMES.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Optional
import app.graphql2.SyvoZaQuery.PublicationPackagesV2
import app.graphql2.SyvoZaQuery.DescriptionsMetadatum as ProfileField
import app.graphql2.SyvoZaQuery.PackageUpgrade
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PackageAdapter : Adapter<PublicationPackagesV2> {
  /**
   * The positions 0 to 10 are the branch numbers in fromJson. A name appended here without a
   * matching branch would fall to else and end the loop early, leaving later fields unread.
   */
  val RESPONSE_NAMES = listOf("id", "title", "iconUrl", "highlight", "descriptionsMetadata", "disabled", "durationDescription", "packageUpgrades", "previousPriceCents", "priceCents", "summaryTitle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationPackagesV2 {
    var id: Any? = null
    var title: String? = null
    var iconUrl: String? = null
    var highlight: String? = null
    var descriptionsMetadata: List<ProfileField?>? = null
    var disabled: Boolean? = null
    var durationDescription: String? = null
    var packageUpgrades: List<PackageUpgrade?>? = null
    var previousPriceCents: Int? = null
    var priceCents: Int? = null
    var summaryTitle: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> highlight = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The chain reads a list that may itself be null and whose entries may be null. So [null,
        // {...}] gives a two-element list with a null first entry, while a JSON null gives a null
        // property.
        4 -> descriptionsMetadata = ProfileFieldAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        5 -> disabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> durationDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        // Upgrades use the same nullable-list shape but without buffering, so
        // PropertyMetadataAdapter reads each entry straight from the stream.
        7 -> packageUpgrades = PropertyMetadataAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        // previousPriceCents may be null but priceCents may not. Both are plain Int values taken
        // as given, with no unit conversion.
        8 -> previousPriceCents = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        9 -> priceCents = IntAdapter.fromJson(reader, customScalarAdapters)
        10 -> summaryTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing id, title, disabled, durationDescription, priceCents or summaryTitle makes the
    // matching !! throw. The other five fields may stay null.
    return PublicationPackagesV2(
      id = id!!,
      title = title!!,
      iconUrl = iconUrl,
      highlight = highlight,
      descriptionsMetadata = descriptionsMetadata,
      disabled = disabled!!,
      durationDescription = durationDescription!!,
      packageUpgrades = packageUpgrades,
      previousPriceCents = previousPriceCents,
      priceCents = priceCents!!,
      summaryTitle = summaryTitle!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationPackagesV2) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("iconUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
    writer.name("highlight")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.highlight)
    writer.name("descriptionsMetadata")
    // The write chain repeats the read chain, obj(true) included, so a null list is written as
    // JSON null and null entries as null array items.
    ProfileFieldAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.descriptionsMetadata)
    writer.name("disabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.disabled)
    writer.name("durationDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.durationDescription)
    writer.name("packageUpgrades")
    PropertyMetadataAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.packageUpgrades)
    writer.name("previousPriceCents")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.previousPriceCents)
    writer.name("priceCents")
    IntAdapter.toJson(writer, customScalarAdapters, value.priceCents)
    writer.name("summaryTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.summaryTitle)
  }
}
