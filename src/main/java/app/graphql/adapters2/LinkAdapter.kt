/*
 * Converts a button of a UserRestrictionsQuery, made of a required title and url, to and from JSON
 * fields inside an object the caller opens and closes.
 */
package app.graphql.adapters2

import app.graphql2.UserRestrictionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LinkAdapter: Adapter<UserRestrictionsQuery.Button> {
   private val RESPONSE_NAMES: List<String> = listOf("title", "url")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
       UserRestrictionsQuery.Button {
      var _title: String? = null
      var _url: String? = null
      // Reads title and url in whichever order they arrive; any other result from selectName stops
      // the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A button with either string absent throws a NullPointerException here, while an empty
      // string is accepted.
      return UserRestrictionsQuery.Button(
          title = _title!!,
          url = _url!!
      )
   }

   override fun toJson(
       writer: JsonWriter,
       customScalarAdapters: CustomScalarAdapters,
       value: UserRestrictionsQuery.Button
   ) {
      // Fields are written in a fixed order, title then url, whatever order they were read in.
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
   }
 }
