/*
 * Converts the report-messages success payload, a required array of message ids, to and from JSON.
 */
package app.graphql.adapters2

import app.graphql2.ReportMessagesMutation.OnReportMessagesSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

object MessageIdsAdapter : Adapter<OnReportMessagesSuccess> {
    val RESPONSE_NAMES: List<String> = listOf("messageIds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnReportMessagesSuccess {
        var messageIds: List<Any?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Ids are untyped and each one may be null. For example, [12, null] gives a
                // two-element list whose second entry is null. The array itself must be present,
                // or !! throws on return.
                0 -> messageIds = NullableAnyAdapter.list().fromJson(reader, customScalarAdapters)
                else -> return OnReportMessagesSuccess(messageIds!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnReportMessagesSuccess) {
        writer.name("messageIds")
        // Writing uses the same nullable-element adapter, so null entries come back out as JSON
        // null.
        NullableAnyAdapter.list().toJson(writer, customScalarAdapters, value.messageIds)
    }
}
