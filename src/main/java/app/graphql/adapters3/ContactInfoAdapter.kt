/*
 * Reads and writes ContactInfo, handing each contact entry to its own adapter wrapped by obj(),
 * which handles the surrounding object.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ContactInfoAdapter : Adapter<ContactInfo> {
    val FIELDS = listOf("email", "phoneNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactInfo {

        var email: ContactInfo.Email? = null
        var phoneNumber: ContactInfo.PhoneNumber? = null

        // Fields may arrive in either order; the loop ends at the first name outside FIELDS or at
        // the end of the object.
        while (true) {
            when (reader.selectName(FIELDS)) {
                0 -> email = ContactDisplayValueAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> phoneNumber = ContactDisplayValueSecondAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both entries are required: if either name never appeared, the !! throws a
        // NullPointerException instead of building a partial result.
        return ContactInfo(
            email = email!!,
            phoneNumber = phoneNumber!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactInfo) {
        writer.name("email")
        ContactDisplayValueAdapter.obj().toJson(writer, customScalarAdapters, value.email)
        writer.name("phoneNumber")
        ContactDisplayValueSecondAdapter.obj().toJson(writer, customScalarAdapters, value.phoneNumber)
    }
}
