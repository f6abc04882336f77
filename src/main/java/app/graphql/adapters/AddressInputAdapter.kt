/*
 * Writes an EuContactInfoData as the fields of a GraphQL input object. Reading is refused:
 * fromJson always throws, so this adapter only serves requests. toJson checks the six Optional
 * fields in turn and writes a key only when the field is Present. An Absent field leaves its key
 * out entirely instead of sending null. Keys come out in the fixed order address, city, email,
 * name, phoneNumber, zipCode. The caller opens and closes the surrounding object, so only
 * name/value pairs are written here.
 */
package app.graphql.adapters

import app.schema.EuContactInfoData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object AddressInputAdapter : Adapter<EuContactInfoData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EuContactInfoData = throw IllegalStateException("Input type used in output position")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EuContactInfoData) {
        val __address = value.address
        // Example: with only city and email Present, the output is just "city" then "email", and
        // no other keys.
        if (__address is Optional.Present) {
                    writer.name("address")
            // present() unwraps the Optional.Present and hands its value to StringAdapter, which
            // writes it as a non-null JSON string.
            StringAdapter.present().toJson(writer, customScalarAdapters, __address)
        }
        val __city = value.city
        if (__city is Optional.Present) {
                    writer.name("city")
            StringAdapter.present().toJson(writer, customScalarAdapters, __city)
        }
        val __email = value.email
        if (__email is Optional.Present) {
                    writer.name("email")
            StringAdapter.present().toJson(writer, customScalarAdapters, __email)
        }
        val __name = value.name
        if (__name is Optional.Present) {
                    writer.name("name")
            StringAdapter.present().toJson(writer, customScalarAdapters, __name)
        }
        val __phoneNumber = value.phoneNumber
        if (__phoneNumber is Optional.Present) {
                    writer.name("phoneNumber")
            StringAdapter.present().toJson(writer, customScalarAdapters, __phoneNumber)
        }
        val __zipCode = value.zipCode
        if (__zipCode is Optional.Present) {
                    writer.name("zipCode")
            StringAdapter.present().toJson(writer, customScalarAdapters, __zipCode)
        }
            }
}
