/*
 * Converts HomepageHeaderQuery.Data to and from JSON. The data has one field, homepageHeader, and
 * GreetingAdapter handles that field's contents. GreetingAdapter is wrapped with obj(), and the
 * wrapper opens and closes the nested JSON object, so GreetingAdapter itself deals only with the
 * inner fields.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Query
import app.graphql2.HomepageHeaderQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object HomepageHeaderAdapter : Adapter<HomepageHeaderQuery.Data> {
    val RESPONSE_NAMES = listOf("homepageHeader")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomepageHeaderQuery.Data) {

        with(writer) {
            name("homepageHeader")
            // obj() with its default argument writes the header inside its own pair of object
            // braces, under the name written just before.
            GreetingAdapter.obj().toJson(this, customScalarAdapters, value.homepageHeader)
        }

    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomepageHeaderQuery.Data {
        var homepageHeader: HomepageHeaderQuery.HomepageHeader? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(false) reads the nested object without buffering it first and hands the
                // inner fields to GreetingAdapter.
                0 -> homepageHeader = GreetingAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the response has no homepageHeader, the !! throws NullPointerException, because the
        // field is required.
        return HomepageHeaderQuery.Data(homepageHeader = homepageHeader!!)
    }
}
