/*
 * Converts the data of the reject buy-now request mutation, a single enum result carried in JSON
 * as its raw string.
 */
package app.graphql.adapters2

import app.graphql2.RejectBuyNowRequestMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.RejectBuyNowRequestResult

internal object RejectBuyNowRequestAdapter : Adapter<RejectBuyNowRequestMutation.Data> {

    private val rejectBuyNowRequestKeys = listOf("rejectBuyNowRequest")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RejectBuyNowRequestMutation.Data) {
        writer.name("rejectBuyNowRequest")
        // The enum is written as its rawValue, the same string that fromJson matches against.
        writer.value(value.rejectBuyNowRequest.rawValue)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectBuyNowRequestMutation.Data {
        var rejectBuyNowRequest: RejectBuyNowRequestResult? = null
        rejectBuyNowRequestLoop@while (true) {
            when (reader.selectName(rejectBuyNowRequestKeys)) {
                0 -> {
                    // A JSON null here throws NullPointerException from !!.
                    val stringValue = reader.nextString()!!
                    // The loop below scans every enum value in declaration order and stops at the
                    // first one whose rawValue equals the string.
                    val values = RejectBuyNowRequestResult.values()
                    var value = null as RejectBuyNowRequestResult?
                    for (i in values.indices) {
                        val enumOption = values[i]
                        if (enumOption.rawValue == stringValue) {
                            value = enumOption
                            break
                        }
                    }
                    // A string that matches no rawValue becomes UNKNOWN__ instead of throwing.
                    rejectBuyNowRequest = value ?: RejectBuyNowRequestResult.UNKNOWN__
                }
                else -> break@rejectBuyNowRequestLoop
            }
        }
        // A missing rejectBuyNowRequest key throws NullPointerException here.
        return RejectBuyNowRequestMutation.Data(
                rejectBuyNowRequest = rejectBuyNowRequest!!
        )
    }
}
