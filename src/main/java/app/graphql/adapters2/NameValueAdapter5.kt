/*
 * Converts an OfferSummaryQuery.PublicationPackage to and from JSON as two required strings, name
 * and value. Both methods work inside an object that the caller has opened. Parsing matches each
 * field by its index in RESPONSE_NAMES, so the two fields may arrive in either order.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameValueAdapter5 : Adapter<OfferSummaryQuery.PublicationPackage> {
    val RESPONSE_NAMES = listOf("name", "value")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.PublicationPackage) {

        // The fields are written in a fixed order, name and then value, and neither is checked for
        // emptiness.
        with(writer) {
            name("name")
            StringAdapter.toJson(this, customScalarAdapters, value.name)
            name("value")
            StringAdapter.toJson(this, customScalarAdapters, value.value)
        }

    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferSummaryQuery.PublicationPackage {
        var name: String? = null
        var value: String? = null
        while(true) {
            // An index of 0 stands for "name" and 1 for "value". For example,
            // {"value":"b","name":"a"} yields 1 and then 0, and both variables end up set.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If either field is missing, its !! throws NullPointerException. An empty string passes
        // the check.
        return OfferSummaryQuery.PublicationPackage(name = name!!, value = value!!)
    }
}
