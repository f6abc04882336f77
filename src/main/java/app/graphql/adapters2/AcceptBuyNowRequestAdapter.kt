package app.graphql.adapters2

import app.graphql2.AcceptBuyNowRequestMutation.AcceptBuyNowRequestData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.AcceptBuyNowRequestResult

object AcceptBuyNowRequestAdapter : Adapter<AcceptBuyNowRequestData> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AcceptBuyNowRequestData {

        var requestResult: AcceptBuyNowRequestResult? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // A JSON null here fails instead of producing a null result.
                    val id = reader.nextString()!!
                    // Strings that safeValueOf does not recognise map to UNKNOWN__, so a value
                    // added on the server does not fail parsing.
                    requestResult = AcceptBuyNowRequestResult.safeValueOf(id) ?: AcceptBuyNowRequestResult.UNKNOWN__
                }
                else -> break
            }
        }
        return AcceptBuyNowRequestData(
            acceptBuyNowRequest = requestResult!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptBuyNowRequestData) {
        writer.name("acceptBuyNowRequest")
        // Written as the enum's rawValue, the same string form that fromJson reads.
        writer.value(value.acceptBuyNowRequest.rawValue)
    }

    val RESPONSE_NAMES = listOf("acceptBuyNowRequest")
}
