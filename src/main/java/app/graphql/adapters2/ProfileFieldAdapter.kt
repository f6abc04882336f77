/*
 * Converts a SyvoZaQuery.PublicationPackageDescription to and from JSON as its __typename plus a
 * fragment handled by DescriptionAdapter from the adapters3 package. Parsing scans the current
 * object for __typename and then rewinds so that DescriptionAdapter reads the same object from its
 * start. Writing emits __typename and then DescriptionAdapter's fields into the object that the
 * caller has opened.
 */
package app.graphql.adapters2

import app.graphql.adapters3.DescriptionAdapter
import app.graphql2.SyvoZaQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileFieldAdapter: Adapter<SyvoZaQuery.PublicationPackageDescription> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SyvoZaQuery.PublicationPackageDescription {
        var __typename: String? = null
        // Only __typename is matched, and the loop ends at the first result that matches no entry
        // in RESPONSE_NAMES.
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The reader has moved past __typename, so it returns to the start of the object for the
        // fragment read.
        reader.rewind()
        val description = DescriptionAdapter.fromJson(reader, customScalarAdapters)
        // If the object lacks __typename, the !! throws NullPointerException.
        return SyvoZaQuery.PublicationPackageDescription(__typename!!, description)
    }

    /**
     * No braces are written, so the caller must already have opened the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SyvoZaQuery.PublicationPackageDescription) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        DescriptionAdapter.toJson(writer, customScalarAdapters, value.descriptionsMetadata)
    }
}
