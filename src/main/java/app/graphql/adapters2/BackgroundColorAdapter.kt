/*
 * Reads a BackgroundColor in two passes over one JSON object. The first pass reads __typename, and
 * after a rewind the fragment adapter imported as BackgroundColorAdapter3 reads the whole object
 * again. The rewind needs a reader that can go back, which BannerAdapter4 provides by wrapping
 * this adapter in ObjectAdapter with true. toJson writes __typename and then lets the fragment
 * adapter add its fields to the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters3.BackgroundColorAdapter as BackgroundColorAdapter3
import app.graphql2.ListingBannersQuery.BackgroundColor
import com.apollographql.apollo3.api.json.JsonReader
import java.io.IOException

object BackgroundColorAdapter : Adapter<BackgroundColor> {
    val RESPONSE_NAMES = listOf("__typename")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BackgroundColor {
        var typename: String? = null
        // The first pass only picks out __typename, and any selectName result other than 0 ends
        // it.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from the start
        reader.rewind()
        val backgroundColor = BackgroundColorAdapter3.fromJson(reader, customScalarAdapters)
        // A missing __typename throws NullPointerException at !!, even though the fragment has
        // already been read.
        return BackgroundColor(typename!!, backgroundColor)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BackgroundColor) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        BackgroundColorAdapter3.toJson(writer, customScalarAdapters, value.backgroundColor)
    }
}
