/*
 * Reads and writes a package upgrade option of SyvoZaQuery. The option has a list of description
 * entries, two titles, two flags, an optional price in cents and a type string. Description
 * entries are handled by TypeFragmentAdapter under the local name DescriptionsMetadataAdapter.
 * fromJson fills one variable per known field and builds the model after the object ends, and
 * toJson writes the seven fields back in the same order.
 */
package app.graphql.adapters2

import app.graphql.adapters2.TypeFragmentAdapter as DescriptionsMetadataAdapter

import app.graphql2.SyvoZaQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

internal object PropertyMetadataAdapter : Adapter<SyvoZaQuery.PackageUpgrade> {
  /**
   * Indexes 0 to 6 of this list match the when branches in fromJson, so the list order must stay
   * in step with them.
   */
  val RESPONSE_NAMES = listOf("descriptionsMetadata", "summaryTitle", "title",
      "editable", "enabledByDefault", "upgradePriceCents", "type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SyvoZaQuery.PackageUpgrade {
    var descriptionsMetadata: kotlin.collections.List<SyvoZaQuery.DescriptionsMetadatum1?>? =
        null
    var summaryTitle: kotlin.String? = null
    var title: kotlin.String? = null
    var editable: kotlin.Boolean? = null
    var enabledByDefault: kotlin.Boolean? = null
    var upgradePriceCents: kotlin.Int? = null
    var type: kotlin.String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The list must be present, but its elements may be null; obj(true) buffers each element
        // object.
        0 -> descriptionsMetadata =
            DescriptionsMetadataAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)

        1 -> summaryTitle = StringAdapter.fromJson(reader, customScalarAdapters)

        2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)

        3 -> editable = BooleanAdapter.fromJson(reader, customScalarAdapters)

        4 -> enabledByDefault = BooleanAdapter.fromJson(reader, customScalarAdapters)

        // NullableIntAdapter maps JSON null to null, so a null price is kept rather than rejected.
        5 -> upgradePriceCents = NullableIntAdapter.fromJson(reader, customScalarAdapters)

        6 -> type = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }

    // Every field except upgradePriceCents is required, and an absent one throws at its !!. A
    // missing price simply stays null, so a response with every field but upgradePriceCents builds
    // with a null price.
    return SyvoZaQuery.PackageUpgrade(
        descriptionsMetadata = descriptionsMetadata!!,
        summaryTitle = summaryTitle!!,
        title = title!!,
        editable = editable!!,
        enabledByDefault = enabledByDefault!!,
        upgradePriceCents = upgradePriceCents,
        type = type!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SyvoZaQuery.PackageUpgrade
  ) {
    writer.name("descriptionsMetadata")
    DescriptionsMetadataAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters,
        value.descriptionsMetadata)

    writer.name("summaryTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.summaryTitle)

    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("editable")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.editable)

    writer.name("enabledByDefault")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.enabledByDefault)

    writer.name("upgradePriceCents")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.upgradePriceCents)

    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
