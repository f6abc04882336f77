/*
 * Converts the polymorphic ReportMessagesMutation.ReportMessages result to and from JSON. Its
 * __typename selects an error fragment, a success fragment or neither. Parsing reads __typename,
 * tests it against each fragment's type condition, and for each match rewinds so that that
 * fragment's adapter reads the whole object. Writing emits __typename and then each fragment that
 * is not null into the caller's open object.
 */
package app.graphql.adapters2

import app.graphql2.ReportMessagesMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ReportMessagesAdapter2 : Adapter<ReportMessagesMutation.ReportMessages> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportMessagesMutation.ReportMessages) {

        // No braces are written, so __typename and the fragment fields end up in one object.
        with(writer) {
            name("__typename")
            StringAdapter.toJson(this, customScalarAdapters, value.__typename)
        }
        // The error fields are written first and the success fields after them, each only when the
        // fragment is present.
        value.onReportMessagesError?.let {
            ReportMessageAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onReportMessagesSuccess?.let {
            MessageIdsAdapter.toJson(writer, customScalarAdapters, it)
        }

    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportMessagesMutation.ReportMessages {
        var __typename: String? = null
        // The scan exists to find __typename, which must be known before either fragment is
        // chosen.
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws IllegalStateException with this message.
        checkNotNull(__typename) { "__typename was not found" }
        // The error fragment is set only when __typename is "ReportMessagesError". For example,
        // "ReportMessagesSuccess" leaves this null and fills only the success fragment.
        var onReportMessagesError = __typename.takeIf { possibleTypes("ReportMessagesError").evaluate(customScalarAdapters.adapterContext.variables(), it, customScalarAdapters.adapterContext, null) }?.let {
            // The reader is returned to the start of the object so that ReportMessageAdapter reads
            // every field.
            reader.rewind()
            ReportMessageAdapter.fromJson(reader, customScalarAdapters)
        }
        // A __typename matching neither condition leaves both fragments null, and the result then
        // holds only the type name.
        var onReportMessagesSuccess = __typename.takeIf { possibleTypes("ReportMessagesSuccess").evaluate(customScalarAdapters.adapterContext.variables(), it, customScalarAdapters.adapterContext, null) }?.let {
            reader.rewind()
            MessageIdsAdapter.fromJson(reader, customScalarAdapters)
        }
        // checkNotNull has already smart-cast __typename to a non-null String, so it needs no !!.
        return ReportMessagesMutation.ReportMessages(__typename = __typename, onReportMessagesError = onReportMessagesError,
        onReportMessagesSuccess = onReportMessagesSuccess)
    }
}
