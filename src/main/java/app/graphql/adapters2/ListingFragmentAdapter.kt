/*
 * Decodes OfferDataQuery.ContactInfo in two passes over the same JSON object. The first pass reads
 * the __typename string. After a rewind, ContactInfoAdapter reads the whole object again, and its
 * result is stored next to the type name. toJson writes __typename and then lets
 * ContactInfoAdapter add its own fields to the same object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.ContactInfoAdapter
import app.graphql2.OfferDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ListingFragmentAdapter : Adapter<OfferDataQuery.ContactInfo> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OfferDataQuery.ContactInfo {
        // This pass collects only __typename; every other field is read by ContactInfoAdapter
        // after the rewind.
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    __typename = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                else -> break
            }

        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        // Starts from the beginning of the object, so it sees __typename as well as the contact
        // fields.
        val contactInfo = ContactInfoAdapter.fromJson(
            reader,
            customScalarAdapters
        )
        // __typename!! throws when the object has no __typename.
        return OfferDataQuery.ContactInfo(
            __typename = __typename!!,
            contactInfo =  contactInfo
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OfferDataQuery.ContactInfo
    ) {
        writer.name("__typename")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.__typename
        )
        // No new object is opened, so the fragment's fields and __typename share one JSON object.
        ContactInfoAdapter.toJson(
            writer,
            customScalarAdapters,
            value.contactInfo
        )
    }
}
