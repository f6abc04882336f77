/*
 * Converts the Analytical type of RodoConsentsQuery, three required booleans, between JSON and
 * Kotlin. toJson writes the three name/value pairs in a fixed order without opening or closing an
 * object, so the caller must frame it; fromJson accepts the names in any order.
 */
package app.graphql.adapters2

import app.graphql2.RodoConsentsQuery.Analytical
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AnalyticsAdapter : Adapter<Analytical> {
    /**
     * Each position is a branch number in fromJson: index 0 fills the first flag, 1 the second and
     * 2 the third, so reordering this list means reordering those branches.
     */
    val fieldNames = listOf("allegro", "gemius", "googleAnalytics")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Analytical) {
        writer.name("allegro")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.allegro)

        writer.name("gemius")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.gemius)

        writer.name("googleAnalytics")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.googleAnalytics)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Analytical {
        var allegro: Boolean? = null
        var gemius: Boolean? = null
        var googleAnalytics: Boolean? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> allegro = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> gemius = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> googleAnalytics = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each `!!` throws NullPointerException when its name never appeared, so an object missing
        // any one flag fails instead of defaulting to false.
        return Analytical(
            allegro = allegro!!,
            gemius = gemius!!,
            googleAnalytics = googleAnalytics!!
        )
    }
}
