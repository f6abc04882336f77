/*
 * Maps the ContentRestrictions enum to and from its raw string form. Reading takes the next JSON
 * string and looks it up with fromRawValue, and writing emits rawValue. A null result from
 * nextString fails at the !!.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.ContentRestrictions

object ContentRestrictionsAdapter : Adapter<ContentRestrictions> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentRestrictions = ContentRestrictions.fromRawValue(reader.nextString()!!)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentRestrictions) { writer.value(value.rawValue) }
}
