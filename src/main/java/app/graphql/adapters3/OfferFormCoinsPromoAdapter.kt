/*
 * Maps OfferFormCoinsPromo to and from the fields of a JSON object. fromJson collects each value
 * by the index selectName returns and then builds the object. toJson writes the three fields in
 * list order without opening or closing the object itself.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OfferFormCoinsPromoAdapter : Adapter<OfferFormCoinsPromo> {
    val fieldNames = listOf("grantedCoins", "nextCoinsAvailable", "collectCoinsUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferFormCoinsPromo {
        // All locals start as null so that a missing field can be detected after the loop,
        // including for the non-null Int field.
        var grantedCoins: Int? = null
        var nextCoinsAvailable: Int? = null
        var collectCoinsUrl: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> grantedCoins = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> nextCoinsAvailable = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> collectCoinsUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // grantedCoins and collectCoinsUrl are forced with !!, so a response lacking either throws
        // NullPointerException. For example, {"grantedCoins": 5, "collectCoinsUrl": "c"} gives a
        // promo with nextCoinsAvailable null.
        return OfferFormCoinsPromo(
            grantedCoins = grantedCoins!!,
            nextCoinsAvailable = nextCoinsAvailable,
            collectCoinsUrl = collectCoinsUrl!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferFormCoinsPromo) {
        writer.name("grantedCoins")
        IntAdapter.toJson(writer, customScalarAdapters, value.grantedCoins)
        writer.name("nextCoinsAvailable")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.nextCoinsAvailable)
        writer.name("collectCoinsUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.collectCoinsUrl)
    }
}
