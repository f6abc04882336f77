/*
 * Reads and writes DescriptionV2, a value whose shape depends on its __typename. The reader first
 * scans the object for the typename. Then, for each of the NameAndValue and TextAndOptionalImage
 * type conditions that matches, it rewinds and parses the same object again with that fragment's
 * adapter. The field for a fragment that does not match stays null.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Fragment
import app.graphql2.FormLabelsQuery.DescriptionV2
import app.graphql2.FormLabelsQuery.OnNameAndValue
import app.graphql2.FormLabelsQuery.OnTextAndOptionalImage
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PolymorphicItemAdapter : Adapter<DescriptionV2> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DescriptionV2 {
        var typename: String? = null

        // Scans the whole object, skipping other names, until selectName reports no more names.
        // Afterwards the reader sits at the object's end, which is why each fragment branch
        // rewinds before parsing.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object without __typename fails here with IllegalStateException, before any fragment
        // is tried.
        check(typename != null) { "__typename was not found" }

        // TypeConditions gets the variables and adapter context as well as the typename, so it
        // decides whether a fragment applies. The two conditions are checked independently, so
        // both fragment fields are set if both match.
        val typeSet = TypeConditions.typeSet("NameAndValue")
        val adapterContext = customScalarAdapters.adapterContext
        val onNameAndValue: OnNameAndValue? =
            if (TypeConditions.matches(typeSet, adapterContext.variables(), typename, adapterContext)) {
                reader.rewind()
                NameValueEntryAdapter.readNameValue(reader, customScalarAdapters)
            } else {
                null
            }
        val typeSet1 = TypeConditions.typeSet("TextAndOptionalImage")
        val adapterContext1 = customScalarAdapters.adapterContext
        val onTextAndOptionalImage: OnTextAndOptionalImage? =
            if (TypeConditions.matches(typeSet1, adapterContext1.variables(), typename, adapterContext1)) {
                reader.rewind()
                TextImageAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

        return DescriptionV2(
            __typename = typename,
            onNameAndValue = onNameAndValue,
            onTextAndOptionalImage = onTextAndOptionalImage,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DescriptionV2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Fragment fields go into the same object right after __typename, with no nested object,
        // mirroring how fromJson reads them from one object.
        if (value.onNameAndValue != null) value.onNameAndValue.let { NameValueEntryAdapter.writeNameValue(writer, customScalarAdapters, it) }
        if (value.onTextAndOptionalImage != null) value.onTextAndOptionalImage.let { TextImageAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
