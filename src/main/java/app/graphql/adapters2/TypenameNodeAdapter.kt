/*
 * Parses the node of an ArchivalOffersQuery edge: __typename first, then, after rewinding, the
 * whole object again through OfferAdapter2 into myOffer. EdgeAdapter calls it through an
 * ObjectAdapter with buffering turned on, which gives the rewind a buffered object to go back
 * over.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters3.OfferAdapter2
import app.graphql2.ArchivalOffersQuery.Node

object TypenameNodeAdapter : Adapter<Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        var typename: String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from the start
        reader.rewind()
        val myOffer = OfferAdapter2.fromJson(reader, customScalarAdapters)
        // If __typename never appeared, typename!! throws NullPointerException, but only after
        // OfferAdapter2 has already read the object.
        return Node(
                __typename = typename!!,
                myOffer = myOffer
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // OfferAdapter2 writes into the object that EdgeAdapter's ObjectAdapter has opened, so the
        // node stays one flat object.
        OfferAdapter2.toJson(writer, customScalarAdapters, value.myOffer)
    }

    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
    )
}
