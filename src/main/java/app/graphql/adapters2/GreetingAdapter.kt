/*
 * Reads and writes the homepage header as two nullable strings, firstName and occasionalGreeting,
 * each through NullableStringAdapter. fromJson collects whichever keys appear, and toJson always
 * writes both names, emitting null for a missing value.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.HomepageHeaderQuery.HomepageHeader

object GreetingAdapter : Adapter<HomepageHeader> {
    val fieldNames =
        listOf("firstName", "occasionalGreeting")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomepageHeader {
        var firstName: String? = null
        var occasionalGreeting: String? = null
        while (true) {
            // The index matches the position in fieldNames, so 0 is firstName and 1 is
            // occasionalGreeting. Any other result ends the loop, and a key that never appears
            // simply stays null, which this type accepts.
            when (reader.selectName(fieldNames)) {
                0 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> occasionalGreeting = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return HomepageHeader(
            firstName = firstName,
            occasionalGreeting = occasionalGreeting
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomepageHeader) {
        writer.name("firstName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("occasionalGreeting")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.occasionalGreeting)
    }
}
