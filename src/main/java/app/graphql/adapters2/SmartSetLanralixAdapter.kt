/*
 * Converts the mutation's Data between JSON and objects. When writing, this adapter opens the
 * nested object's braces itself. Depending on the writer's type, it writes into that writer
 * directly or builds the object in a separate MapJsonWriter and copies it over.
 */
package app.graphql.adapters2

import app.graphql2.SmartSetLanralixMutation.SmartSetLanralix
import app.graphql2.SmartSetLanralixMutation.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.writeAny
import com.apollographql.apollo3.api.obj

/**
 * Reads the required union field smartSetLanralix through TypenameUnionAdapter.
 */
object SmartSetLanralixAdapter : Adapter<Data> {
    /**
     * This is the only key selectName can match, and any other returned index ends the reading
     * loop.
     */
    val RESPONSE_NAMES = listOf("smartSetLanralix")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var smartSetLanralix: SmartSetLanralix? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) selects the buffered form of the object wrapper around
                // TypenameUnionAdapter.
                0 -> smartSetLanralix = TypenameUnionAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Throws NullPointerException if the response has no smartSetLanralix.
        return Data(
            smartSetLanralix = smartSetLanralix!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("smartSetLanralix")
        val smartSetLanralix_json = value.smartSetLanralix
        val writer_smartSetLanralix = writer
        // Writers other than a map writer get the object buffered first
        if (writer_smartSetLanralix is MapJsonWriter) {
            // A MapJsonWriter takes the fields directly, so the union adapter writes between
            // braces opened and closed on that writer.
            writer_smartSetLanralix.beginObject()
            TypenameUnionAdapter.toJson(writer, customScalarAdapters, smartSetLanralix_json)
            writer_smartSetLanralix.endObject()
        } else {
            // For any other writer, the object is assembled in its own MapJsonWriter. root()
            // returns the finished map, which writeAny emits under the name written above.
            val buffer_smartSetLanralix = MapJsonWriter()
            buffer_smartSetLanralix.beginObject()
            TypenameUnionAdapter.toJson(buffer_smartSetLanralix, customScalarAdapters, smartSetLanralix_json)
            buffer_smartSetLanralix.endObject()
            writer.writeAny(buffer_smartSetLanralix.root()!!)
        }
    }
}
