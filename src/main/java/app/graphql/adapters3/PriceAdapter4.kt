/*
 * Converts the price block of a system chat message between response JSON and its Prices type.
 * Amounts are carried as whole cents in Int fields.
 */
package app.graphql.adapters3

import app.graphql.adapters3.SystemChatMessage as Message

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PriceAdapter4 : Adapter<Message.Prices> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Message.Prices {
    var initialPriceCents: Int? = null
    var priceCents: Int? = null
    var priceReductionPercentage: Int? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // initialPriceCents and priceReductionPercentage are optional. They stay null when the key
        // is absent or its value is null in the JSON.
        0 ->
            initialPriceCents = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> priceCents = IntAdapter.fromJson(reader, customScalarAdapters)
        2 ->
            priceReductionPercentage =
                NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Only priceCents is required. For example, {"priceCents":1999} gives Prices(null, 1999,
    // null), while an object without priceCents makes !! throw.
    return Message.Prices(initialPriceCents, priceCents!!, priceReductionPercentage)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Message.Prices,
  ) {
    // toJson always writes all three keys, so a missing optional value comes out as an explicit
    // null instead of being left out.
    writer.name("initialPriceCents")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.initialPriceCents)
    writer.name("priceCents")
    IntAdapter.toJson(writer, customScalarAdapters, value.priceCents)
    writer.name("priceReductionPercentage")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.priceReductionPercentage)
  }

  public val RESPONSE_NAMES: List<String> = listOf("initialPriceCents", "priceCents",
      "priceReductionPercentage")
}
