/*
 * Maps the single classifiedType field of an open JSON object to and from
 * OfferTypeDetails.OnClassified. The JSON string is converted to and from a ClassifiedType value.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.ClassifiedType

object ClassifiedTypeAdapter : Adapter<OfferTypeDetails.OnClassified> {
    val FIELD_NAMES = listOf("classifiedType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferTypeDetails.OnClassified {
        var classifiedType: ClassifiedType? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    // The value is read as a raw string, not through a scalar adapter. A JSON null
                    // or a missing field ends in a NullPointerException from one of the !!
                    // operators.
                    val rawValue = reader.nextString()
                    classifiedType = ClassifiedType.safeValueOf(rawValue!!)
                }
                else -> break
            }
        }

        return OfferTypeDetails.OnClassified(
            classifiedType = classifiedType!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferTypeDetails.OnClassified) {
        writer.name("classifiedType")
        writer.value(value.classifiedType.rawValue)
    }
}
