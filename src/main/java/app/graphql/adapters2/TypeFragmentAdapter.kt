/*
 * Reads the package upgrade description of SyvoZaQuery in two passes. __typename is collected
 * first, then the reader rewinds and DescriptionAdapter parses the whole object into
 * descriptionsMetadata. On writing, __typename goes out first and DescriptionAdapter then adds its
 * fields to the same object, which the caller's wrapper opens and closes.
 */
package app.graphql.adapters2

import app.graphql.adapters3.DescriptionAdapter
import app.graphql2.SyvoZaQuery.PackageUpgradeDescription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypeFragmentAdapter : Adapter<PackageUpgradeDescription> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PackageUpgradeDescription {
        var typeName: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // The __typename scan has already reached the end of the object, so the reader
                    // must be able to go back to its start, as one buffered by obj(true) can.
                    reader.rewind()
                    val descriptionsMetadata = DescriptionAdapter.fromJson(reader, customScalarAdapters)
                    // If __typename was absent, typeName is still null and !! throws here.
                    return PackageUpgradeDescription(typeName!!, descriptionsMetadata)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PackageUpgradeDescription) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        DescriptionAdapter.toJson(writer, customScalarAdapters, value.descriptionsMetadata)
    }
}
