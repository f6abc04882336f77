/*
 * Converts UserConsent to and from JSON. fromJson walks the object once, sends each known key by
 * its options index to a per-type adapter and skips unknown keys. After the loop it throws
 * missingProperty for any required field it never saw. DismissApprovalWarning and the channel map
 * are parsed by adapters taken from the same Moshi instance, so their parsing rules live there.
 * toJson writes the fields in declaration order.
 */
package pl.ixdavia.android.lokalnie.core.consents.data.model

import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import pl.ixdavia.android.lokalnie.core.consents.domain.model.DismissApprovalWarning

class UserConsentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserConsent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "description",
        "dismissApprovalWarning", "channels")
  
    /**
     * Shared by id and label, which are both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
  
    /**
     * It reads the same String type, but its result is stored without a null check, so description
     * accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")
  
    private val dismissApprovalWarningAdapter: JsonAdapter<DismissApprovalWarning> =
        moshi.adapter(DismissApprovalWarning::class.java, emptySet(), "dismissApprovalWarning")
  
    /**
     * Built from a parameterized Map type so that Moshi resolves adapters for both the Channel
     * keys and the ChannelSettings values.
     */
    private val channelsAdapter: JsonAdapter<Map<Channel, ChannelSettings>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java,
        Channel::class.java, ChannelSettings::class.java), emptySet(), "channels")

    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader): UserConsent {
        var id: String? = null
        var label: String? = null
        var description: String? = null
        var dismissApprovalWarning: DismissApprovalWarning? = null
        var channels: Map<Channel, ChannelSettings>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                    "label", reader)
                // There is no null check here and no missingProperty below, so an absent or null
                // description both give null.
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> dismissApprovalWarning =
                    dismissApprovalWarningAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dismissApprovalWarning",
                        "dismissApprovalWarning", reader)
                // An empty object gives an empty map, which passes; only JSON null or a missing
                // key fails.
                4 -> channels = channelsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channels",
                    "channels", reader)
                -1 -> {
                    // Extra keys are skipped so that new server fields don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field absent from the JSON throws here, naming the first missing one in the
        // order id, label, dismissApprovalWarning, channels.
        return UserConsent(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            description = description,
            dismissApprovalWarning = dismissApprovalWarning ?:
                    throw Util.missingProperty("dismissApprovalWarning", "dismissApprovalWarning",
                        reader),
            channels = channels ?: throw Util.missingProperty("channels", "channels", reader)
        )
    }

    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, `value_`: UserConsent?) {
        // A null value throws instead of writing JSON null.
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, `value_`.id)
        writer.name("label")
        stringAdapter.toJson(writer, `value_`.label)
        writer.name("description")
        nullableStringAdapter.toJson(writer, `value_`.description)
        writer.name("dismissApprovalWarning")
        dismissApprovalWarningAdapter.toJson(writer, `value_`.dismissApprovalWarning)
        writer.name("channels")
        channelsAdapter.toJson(writer, `value_`.channels)
        writer.endObject()
    }

    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("UserConsent").append(')')
    }
}
