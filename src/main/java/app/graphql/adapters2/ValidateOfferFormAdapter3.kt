/*
 * Converts the top-level ValidateNameAndDescriptionQuery.Data, whose validateOfferForm key holds
 * one nested object. NameDescriptionAdapter reads and writes that object's fields, while
 * ObjectAdapter adds the enclosing braces on both paths.
 */
package app.graphql.adapters2

import app.graphql2.ValidateNameAndDescriptionQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ValidateOfferFormAdapter3 : Adapter<ValidateNameAndDescriptionQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ValidateNameAndDescriptionQuery.Data {
        var validateOfferForm: ValidateNameAndDescriptionQuery.ValidateOfferForm? = null
        L@ while (true) {
            when (reader.selectName(responseNames)) {
                // This is not wrapped in list(), because the value is a single object, read
                // straight from the stream without buffering.
                0 -> validateOfferForm = ObjectAdapter(NameDescriptionAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break@L
            }
        }

        // A missing validateOfferForm key makes the !! throw NullPointerException, so the query
        // result cannot be built without it.
        return ValidateNameAndDescriptionQuery.Data(
                validateOfferForm = validateOfferForm!!,
            )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ValidateNameAndDescriptionQuery.Data,
    ) {
        writer.name("validateOfferForm")
        ObjectAdapter(NameDescriptionAdapter, false).toJson(writer, customScalarAdapters, value.validateOfferForm)
    }

    val responseNames = listOf("validateOfferForm")
}
