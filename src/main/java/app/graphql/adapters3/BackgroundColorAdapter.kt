/*
 * Converts between JSON objects with integer fields r, g and b and Color values. Fields are read
 * in any order and written in the fixed order r, g, b.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object BackgroundColorAdapter: Adapter<Color> {
    /**
     * Each name's position in this list is the index selectName returns, so r is 0, g is 1 and b
     * is 2. The when branches in fromJson depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "r",
        "g",
        "b"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Color {
        var r: Int? = null
        var g: Int? = null
        var b: Int? = null
        // Fields may arrive in any order. Each selected name stores its integer, and any other
        // result from selectName ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> r = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> g = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> b = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A field that was never read stays null, so its !! throws NullPointerException.
        return Color(
            r = r!!,
            g = g!!,
            b = b!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Color,
    ) {
        // Only names and values are written here. The caller must already have opened the
        // enclosing object and closes it afterwards.
        writer.name("r")
        with(IntAdapter) {
            // Writes the value, then the name of the following field.
            this.toJson(writer, customScalarAdapters, value.r); writer.name("g")
            this.toJson(writer, customScalarAdapters, value.g); writer.name("b")
            toJson(writer, customScalarAdapters, value.b)
        }
    }
}
