/*
 * Reads and writes the data of the accept-buy-now-request mutation, whose single field is an enum
 * carried as its raw string. fromJson maps that string to AcceptBuyNowRequestResult, and toJson
 * writes rawValue back.
 */
package app.graphql.adapters2

import app.graphql2.AcceptBuyNowRequestMutation.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.AcceptBuyNowRequestResult

object AcceptBuyNowRequestAdapter : Adapter<Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Data {

        var requestResult: AcceptBuyNowRequestResult? = null

        while (true) {
            // Each pass asks selectName for the next field, where 0 means acceptBuyNowRequest; any
            // other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    val id = reader.nextString()!!
                    // A string with no matching enum constant becomes UNKNOWN__ instead of
                    // failing, so an unrecognised value still parses.
                    requestResult = AcceptBuyNowRequestResult.safeValueOf(id) ?: AcceptBuyNowRequestResult.UNKNOWN__
                }
                else -> break
            }
        }
        // If the field never appeared in the object, the !! throws a NullPointerException.
        return Data(
            acceptBuyNowRequest = requestResult!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("acceptBuyNowRequest")
        writer.value(value.acceptBuyNowRequest.rawValue)
    }

    val RESPONSE_NAMES = listOf("acceptBuyNowRequest")
}
