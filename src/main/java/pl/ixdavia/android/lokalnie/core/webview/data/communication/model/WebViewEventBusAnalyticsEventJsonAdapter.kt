/*
 * Converts WebViewEventBusAnalyticsEvent to and from a JSON object with five keys. Reading matches
 * each key against an option table by index, sends the four string fields through one shared
 * String adapter and customParams through a Map<String, Any> adapter, and skips unknown keys
 * before building the event. customParams is the only required field, and both a JSON null and a
 * missing key raise an error. Writing always emits all five keys in a fixed order and rejects a
 * null event.
 */
package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi


internal class WebViewEventBusAnalyticsEventJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewEventBusAnalyticsEvent>() {
    /**
     * The positions 0 to 4 in this table are the branch numbers in fromJson, so a reorder here
     * must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "label", "action", "category", "customParams")

    /**
     * This one adapter reads and writes event, label, action and category.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "event")

    private val customParamsAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java,
        ),
        emptySet(),
        "customParams",
    )

    override fun fromJson(reader: JsonReader): WebViewEventBusAnalyticsEvent {
        // The string fields stay null when their key is absent, so only customParams can fail the
        // parse.
        var event: String? = null
        var label: String? = null
        var action: String? = null
        var category: String? = null
        var customParams: Map<String, Any>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> event = stringAdapter.fromJson(reader)
                1 -> label = stringAdapter.fromJson(reader)
                2 -> action = stringAdapter.fromJson(reader)
                3 -> category = stringAdapter.fromJson(reader)
                // An explicit JSON null for customParams throws unexpectedNull here, while a
                // missing key throws missingProperty later when the event is built.
                4 ->
                    customParams = customParamsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("customParams", "customParams", reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The whole object is consumed before construction, so a missing customParams is reported
        // only after every key has been read.
        reader.endObject()
        return WebViewEventBusAnalyticsEvent(
            event = event,
            label = label,
            action = action,
            category = category,
            customParams = customParams ?: throw Util.missingProperty("customParams", "customParams", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: WebViewEventBusAnalyticsEvent?) {
        if (value == null) {
            // A null event is rejected rather than written as JSON null, and wrapping the adapter
            // with nullSafe() is needed to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its field is null.
        writer.name("event")
        stringAdapter.toJson(writer, value.event)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("customParams")
        customParamsAdapter.toJson(writer, value.customParams)
        writer.endObject()
    }

    /**
     * This builds "GeneratedJsonAdapter(WebViewEventBusAnalyticsEvent)", and 51 is only the
     * builder's starting capacity.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("WebViewEventBusAnalyticsEvent")
        append(')')
    }
}
