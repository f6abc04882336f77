/*
 * Maps a JSON object with two booleans and one string onto Lanralix and back. fromJson takes the
 * three fields in any order and stops at the first selectName result that matches none of them.
 * toJson writes them in the fixed order allowed, enabled, markdownDescription. Like the other
 * field adapters, it neither opens nor closes the enclosing object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.SmartLanralixQuery.Lanralix
import com.apollographql.apollo3.api.json.JsonReader
import java.io.IOException

/**
 * Maps the lanralix settings object, where all three fields are required.
 */
object SettingsAdapter : Adapter<Lanralix> {
    /**
     * The position of each name is what selectName returns: 0 for allowed, 1 for enabled and 2 for
     * markdownDescription.
     */
    val RESPONSE_NAMES = listOf("allowed", "enabled", "markdownDescription")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Lanralix {
        var allowed: Boolean? = null
        var enabled: Boolean? = null
        var markdownDescription: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // These are the non-null adapters, not the Nullable ones used in NamedIdAdapter,
                // so a JSON null for any of the three fields is not read as a Kotlin null.
                0 -> allowed = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> markdownDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If any of the three is missing this throws NullPointerException, so a partial object
        // never yields a Lanralix.
        return Lanralix(
            allowed = allowed!!,
            enabled = enabled!!,
            markdownDescription = markdownDescription!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Lanralix) {
        writer.name("allowed")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.allowed)
        writer.name("enabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
        writer.name("markdownDescription")
        StringAdapter.toJson(writer, customScalarAdapters, value.markdownDescription)
    }
}
