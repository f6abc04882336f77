/*
 * Handles the ContactInfo object of OfferFormSimilarOfferDataQuery as __typename plus the contact
 * fields that ContactInfoAdapter reads and writes in the same JSON object. toJson writes
 * __typename first, then lets ContactInfoAdapter append its own keys without opening a new object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.ContactInfoAdapter
import app.graphql2.OfferFormSimilarOfferDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenamedResultAdapter : Adapter<OfferFormSimilarOfferDataQuery.ContactInfo> {
  val RESPONSE_NAMES = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferFormSimilarOfferDataQuery.ContactInfo {
    var typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // After __typename is captured, rewind goes back to the object's first key so
    // ContactInfoAdapter sees all of it; a missing __typename still throws at the !! below.
    reader.rewind()
    val contactInfo = ContactInfoAdapter.fromJson(reader, customScalarAdapters)

    return OfferFormSimilarOfferDataQuery.ContactInfo(typename!!, contactInfo)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                      value: OfferFormSimilarOfferDataQuery.ContactInfo) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ContactInfoAdapter.toJson(writer, customScalarAdapters, value.contactInfo)
  }
}
