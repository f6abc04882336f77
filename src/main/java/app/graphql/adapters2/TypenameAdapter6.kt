/*
 * Reads an ActiveOffersQuery node by first scanning for __typename, then rewinding so
 * OfferAdapter2 can read the offer fragment from the start of the same object. Writing puts
 * __typename first and lets OfferAdapter2 add its fields to the same open object. The rewind works
 * only on a reader that supports it, such as the buffered one from obj(true).
 */
package app.graphql.adapters2

import app.graphql.adapters3.OfferAdapter2
import app.graphql2.ActiveOffersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter6 : Adapter<ActiveOffersQuery.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveOffersQuery.Node {
        var typename: String? = null
        // selectName skips every other key in this pass.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read again from the start of the same object
        reader.rewind()
        val myOffer = OfferAdapter2.fromJson(reader, customScalarAdapters)
        // myOffer is read whatever the typename value is; only a missing __typename throws, via
        // the !!.
        return ActiveOffersQuery.Node(
            __typename = typename!!,
            myOffer = myOffer
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveOffersQuery.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        OfferAdapter2.toJson(writer, customScalarAdapters, value.myOffer)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
