/*
 * Converts OfferFormMetadata between JSON and its five fields: three required strings, a required
 * boolean and an optional banner text. fromJson collects the fields in whatever order the JSON
 * gives them and builds the object once the loop ends. toJson writes them back in fieldNames
 * order. Both work inside an object the caller has opened and add no braces of their own.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.ParametersMetadataQuery.OfferFormMetadata
import com.apollographql.apollo3.api.json.JsonReader

object ParameterSectionAdapter: Adapter<OfferFormMetadata> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OfferFormMetadata {
        var conditionDefault: String? = null
        var conditionFieldTitle: String? = null
        var parametersFieldTitle: String? = null
        var safetyConditionsDocumentsUpload: Boolean? = null
        var parameterSectionAlertBannerText: String? = null
        while (true) {
            // The index selectName returns is the name's position in fieldNames, so the branch
            // numbers here and the list order must change together.
            when (reader.selectName(fieldNames)) {
                0 -> conditionDefault = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> conditionFieldTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> parametersFieldTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> safetyConditionsDocumentsUpload = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // A missing banner key and a JSON null both leave this local null. For example, an
                // object with the three strings and safetyConditionsDocumentsUpload false, but no
                // banner text, still builds an OfferFormMetadata with a null banner.
                4 -> parameterSectionAlertBannerText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The last two are passed by name, whatever order the constructor declares them in. Four
        // fields are required and throw
        // NullPointerException when missing; only the banner text may be null.
        return OfferFormMetadata(
            conditionDefault!!,
            conditionFieldTitle!!,
            parametersFieldTitle!!,
            parameterSectionAlertBannerText = parameterSectionAlertBannerText,
            safetyConditionsDocumentsUpload = safetyConditionsDocumentsUpload!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OfferFormMetadata
    ) {
        writer.name("conditionDefault")
        StringAdapter.toJson(writer, customScalarAdapters, value.conditionDefault)
        writer.name("conditionFieldTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.conditionFieldTitle)
        writer.name("parametersFieldTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.parametersFieldTitle)
        writer.name("safetyConditionsDocumentsUpload")
        // Writes the value, then the name of the following field
        BooleanAdapter.toJson(writer, customScalarAdapters, value.safetyConditionsDocumentsUpload); writer.name("parameterSectionAlertBannerText")
        // A null banner text is written as an explicit JSON null, so the key is always present in
        // the output.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.parameterSectionAlertBannerText)
    }

    /**
     * These names hold positions 0 to 4 as matched by fromJson. toJson spells the same names out
     * literally, so a renamed entry has to be changed in both places.
     */
    val fieldNames = listOf(
        "conditionDefault",
        "conditionFieldTitle",
        "parametersFieldTitle",
        "safetyConditionsDocumentsUpload",
        "parameterSectionAlertBannerText"
    )
}
