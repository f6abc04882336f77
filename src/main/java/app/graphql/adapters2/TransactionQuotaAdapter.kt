/*
 * Reads and writes SmartStatusQuery.SellingLimit, three integer fields of which only used is
 * required.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import app.graphql2.SmartStatusQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TransactionQuotaAdapter : Adapter<SmartStatusQuery.SellingLimit> {

    private val FIELD_NAMES = listOf("total", "used", "transactionsLeft")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmartStatusQuery.SellingLimit {
        var total: Int? = null
        var used: Int? = null
        var transactionsLeft: Int? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // used goes through the non-null IntAdapter and is the only field checked with !!.
                // For example, {"used":3} gives total null, used 3 and transactionsLeft null,
                // while an object without used throws. Values are taken as sent and never derived
                // from each other, so {"total":10,"used":3,"transactionsLeft":5} keeps 5.
                1 -> used = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> transactionsLeft = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> return SmartStatusQuery.SellingLimit(
                        total = total,
                        used = used!!,
                        transactionsLeft = transactionsLeft
                )
            }
        }
    }

    /**
     * Writes all three keys in a fixed order, with explicit nulls when total or transactionsLeft
     * is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SmartStatusQuery.SellingLimit) {
        writer.name("total")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
        writer.name("used")
        IntAdapter.toJson(writer, customScalarAdapters, value.used)
        writer.name("transactionsLeft")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.transactionsLeft)
    }
}
