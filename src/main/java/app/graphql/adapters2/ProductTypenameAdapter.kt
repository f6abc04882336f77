/*
 * Builds a ContactRealm in two passes over the same JSON object. The first pass captures
 * __typename, then the reader is rewound and ContactInfoAdapter parses the whole object into the
 * contactInfo fragment.
 */
package app.graphql.adapters2

import app.graphql.adapters3.ContactInfoAdapter
import app.graphql2.DraraRixQuery.ContactRealm
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductTypenameAdapter : Adapter<ContactRealm> {
  val responseNames = listOf("__typename")

  /**
   * Every key other than __typename is skipped in the first loop. rewind needs a reader that can
   * restart the current object, and without it the fragment would see no fields.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactRealm {
    var typename: kotlin.String? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again
    reader.rewind()
    val contactInfo = ContactInfoAdapter.fromJson(reader, customScalarAdapters)
    // The typename is checked with !! only after ContactInfoAdapter has run, so a missing
    // __typename still fails, but later.
    return ContactRealm(
      __typename = typename!!,
      contactInfo = contactInfo
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactRealm) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields are written flat into the same object right after __typename.
    ContactInfoAdapter.toJson(writer, customScalarAdapters, value.contactInfo)
  }
}
