/*
 * Reads and writes a DeliveryOption2.DescriptionsMetadatum, which pairs the object's __typename
 * with a value DescriptionAdapter reads from the same JSON object. fromJson scans for __typename,
 * rewinds, then hands the whole object to DescriptionAdapter. toJson writes __typename and lets
 * DescriptionAdapter write the rest into the same object.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedFragmentAdapter : Adapter<DeliveryOption2.DescriptionsMetadatum> {
    val FIELD_NAMES = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeliveryOption2.DescriptionsMetadatum) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        DescriptionAdapter.toJson(writer, customScalarAdapters, value.descriptionsMetadata)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeliveryOption2.DescriptionsMetadatum {
        var _typename: String? = null
        // The loop runs only while the next name selected is __typename, and any other result
        // stops the scan.
        while (reader.selectName(FIELD_NAMES) == 0) {
            _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment fields are read from the same object, so start over from its beginning
        reader.rewind()
        val _descriptionsMetadata = DescriptionAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required, so if the scan did not reach it, the !! throws.
        return DeliveryOption2.DescriptionsMetadatum(_typename!!, _descriptionsMetadata)
    }
}
