package app.graphql.adapters2

import app.graphql.ApolloAdapters.Adapter
import app.graphql.ApolloAdapters.Adapters
import app.graphql.ApolloAdapters.CustomScalarAdapters
import app.graphql.FieldWriters.NullableFieldWriter
import app.graphql2.ParametersMetadataQuery.ParametersMetadataOfferFormMetadata
import app.json.Json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object ParameterSectionAdapter: Adapter<ParametersMetadataOfferFormMetadata> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ParametersMetadataOfferFormMetadata {
        var conditionDefault: String? = null
        var conditionFieldTitle: String? = null
        var parametersFieldTitle: String? = null
        var safetyConditionsDocumentsUpload: Boolean? = null
        var parameterSectionAlertBannerText: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> conditionDefault = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> conditionFieldTitle = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                2 -> parametersFieldTitle = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                3 -> safetyConditionsDocumentsUpload = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> parameterSectionAlertBannerText = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The constructor takes parameterSectionAlertBannerText before
        // safetyConditionsDocumentsUpload, unlike fieldNames, so these arguments follow the
        // constructor and not the read order. Four fields are required and throw
        // NullPointerException when missing; only the banner text may be null.
        return ParametersMetadataOfferFormMetadata(
            conditionDefault!!,
            conditionFieldTitle!!,
            parametersFieldTitle!!,
            parameterSectionAlertBannerText,
            safetyConditionsDocumentsUpload!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ParametersMetadataOfferFormMetadata
    ) {
        writer.name("conditionDefault")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.conditionDefault)
        writer.name("conditionFieldTitle")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.conditionFieldTitle)
        writer.name("parametersFieldTitle")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.parametersFieldTitle)
        writer.name("safetyConditionsDocumentsUpload")
        // Writes the value, then the name of the following field
        NullableFieldWriter.write(
            value.safetyConditionsDocumentsUpload,
            Adapters.booleanAdapter,
            writer,
            customScalarAdapters,
            "parameterSectionAlertBannerText"
        )
        // No writer.name call comes before this value because NullableFieldWriter.write has
        // already written the name parameterSectionAlertBannerText. Adding one would write that
        // name twice.
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.parameterSectionAlertBannerText)
    }

    /**
     * Indices 0 to 4 in fromJson follow this order, which differs from the constructor argument
     * order.
     */
    val fieldNames = listOf(
        "conditionDefault",
        "conditionFieldTitle",
        "parametersFieldTitle",
        "safetyConditionsDocumentsUpload",
        "parameterSectionAlertBannerText"
    )
}
