/*
 * Reads EuContactInfo in two passes over one JSON object. It reads __typename first, then reads
 * the whole object again through EuContactInfoAdapter after a rewind. The rewind needs a reader
 * that can go back, such as the buffered one ObjectAdapter supplies when built with true. toJson
 * writes __typename and lets EuContactInfoAdapter add its fields to the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters3.EuContactInfoAdapter
import app.graphql2.OfferDataQuery.EuContactInfo
import com.apollographql.apollo3.api.json.JsonReader
import java.io.IOException

/**
 * Builds EuContactInfo from __typename plus the fields EuContactInfoAdapter reads on a
 * second pass over the same object.
 */
object NodeAdapter2 : Adapter<EuContactInfo> {
    val RESPONSE_NAMES = listOf("__typename")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EuContactInfo {
        var typename: String? = null
        // The first pass only looks for __typename and stops at any selectName result other than
        // 0.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment adapter reads the same object again from the start
        reader.rewind()

        val euContactInfo = EuContactInfoAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename throws NullPointerException here, even though the fragment read has
        // already succeeded.
        return EuContactInfo(typename!!, euContactInfo)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EuContactInfo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        EuContactInfoAdapter.toJson(writer, customScalarAdapters, value.euContactInfo)
    }
}
