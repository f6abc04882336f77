/*
 * Converts ConsentApproval to and from JSON and keeps the Kotlin default for channel when that key
 * is absent. fromJson records in a bit mask which defaultable fields arrived. When channel was
 * given, it calls the primary constructor directly. Otherwise it calls the default-arguments
 * constructor, found by reflection and cached in constructorRef.
 */
package pl.ixdavia.android.lokalnie.core.consents.data.model

import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor

class ConsentApprovalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsentApproval>() {
    private val options: JsonReader.Options = JsonReader.Options.of("approve", "channel")
  
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(),
        "approve")
  
    private val channelAdapter: JsonAdapter<Channel> = moshi.adapter(Channel::class.java, emptySet(),
        "channel")

    @Volatile
    private var constructorRef: Constructor<ConsentApproval>? = null

    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader): ConsentApproval {
        var approve: Boolean? = null
        var channel: Channel? = null
        // All bits set means every default still applies; bit 1 stands for channel.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> approve = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("approve",
                    "approve", reader)
                1 -> {
                    channel = channelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
                        "channel", reader)
                    // Clearing bit 1 turns -1 into -3, which marks channel as supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means channel came from JSON, so no default is needed and reflection is skipped.
        if (mask0 == -3) {
            return ConsentApproval(
                approve = approve ?: throw Util.missingProperty("approve", "approve", reader),
                channel = channel as Channel
            )
        }

        // Kotlin's default-arguments constructor takes the normal parameters plus the mask and a
        // marker, and a set bit tells it to use that parameter's default. For example,
        // {"approve":true} leaves the mask at -1, so channel becomes MOBILE_SELLER and the null
        // passed for it is ignored.
        val localConstructor = this.constructorRef ?: ConsentApproval::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Channel::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
                it
            }
        return localConstructor.newInstance(
            /* approve = */ approve ?: throw Util.missingProperty("approve", "approve", reader),
            /* channel = */ channel,
            /* mask = */ mask0,
            /* constructorMarker = */ null,
        )
    }

    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, `value_`: ConsentApproval?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("approve")
        booleanAdapter.toJson(writer, `value_`.approve)
        writer.name("channel")
        channelAdapter.toJson(writer, `value_`.channel)
        writer.endObject()
    }

    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("ConsentApproval").append(')')
    }
}
