/*
 * Converts DeliveryOption to and from a JSON object. fromJson matches each key against options,
 * decodes its value with the adapter for that field's type into a nullable local, and after
 * endObject builds the class, throwing for any required field never read. toJson writes all five
 * keys in a fixed order through the same adapters, which are fetched once from the given Moshi.
 */
package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class DeliveryOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryOption>() {
    /**
     * The position in this list is what selectName returns, so it must match the branch numbers in
     * fromJson: id is 0 through isSmartAllowed at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "priceCents",
        "previousPriceCents",
        "isSmartAllowed",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "priceCents")

    /**
     * Uses the boxed type rather than the primitive used for priceCents, so this field may hold
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "previousPriceCents")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isSmartAllowed")

    override fun fromJson(reader: JsonReader): DeliveryOption {
        var _reader = reader
        var id: String? = null
        var name: String? = null
        var priceCents: Int? = null
        var previousPriceCents: Int? = null
        var isSmartAllowed: Boolean? = null

        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("id", "id", _reader)

                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "name", "name", _reader)

                2 -> priceCents = intAdapter.fromJson(_reader) ?: throw unexpectedNull(
                    "priceCents", "priceCents", _reader)

                // There is no null check here: an explicit null and an absent key both leave
                // previousPriceCents null.
                3 -> previousPriceCents = nullableIntAdapter.fromJson(_reader)

                4 -> isSmartAllowed = booleanAdapter.fromJson(_reader) ?: throw unexpectedNull(
                    "isSmartAllowed", "isSmartAllowed", _reader)

                -1 -> {
                    // Keys outside options are skipped along with their whole value, so extra
                    // fields in the input do not break decoding.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()

        // Required fields still null here were never present, and missingProperty reports the
        // first one in this argument order; for example, input with only id and name fails on
        // priceCents.
        return DeliveryOption(
            id = id ?: throw missingProperty("id", "id", _reader),
            name = name ?: throw missingProperty("name", "name", _reader),
            priceCents = priceCents ?: throw missingProperty("priceCents", "priceCents", _reader),
            previousPriceCents = previousPriceCents,
            isSmartAllowed = isSmartAllowed ?: throw missingProperty(
                "isSmartAllowed", "isSmartAllowed", _reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("priceCents")
        intAdapter.toJson(writer, value.priceCents)
        writer.name("previousPriceCents")
        nullableIntAdapter.toJson(writer, value.previousPriceCents)
        writer.name("isSmartAllowed")
        booleanAdapter.toJson(writer, value.isSmartAllowed)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length of the built text: 21 for the prefix, 14 for the class name
     * and 1 for the bracket.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DeliveryOption").append(')') }
}
