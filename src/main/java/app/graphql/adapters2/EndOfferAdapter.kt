/*
 * Maps the data of an EndOfferMutation to and from JSON. Its only field, endOffer, is a nested
 * object handled by EndOfferResultAdapter. Reading wraps that adapter with obj(true). Writing
 * opens the nested object itself, either directly or through an in-memory MapJsonWriter.
 */
package app.graphql.adapters2

import app.graphql2.EndOfferMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.writeAny
import com.apollographql.apollo3.api.obj

object EndOfferAdapter: Adapter<EndOfferMutation.EndOfferData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndOfferMutation.EndOfferData {
      var _endOffer: EndOfferMutation.EndOfferResult? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) handles the braces of the nested object and buffers it;
          // EndOfferResultAdapter's rewind calls rely on that buffering.
          0 ->           _endOffer = EndOfferResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EndOfferMutation.EndOfferData(
      endOffer = _endOffer!!
            )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EndOfferMutation.EndOfferData
    ) {
      writer.name("endOffer")
      // apply makes the unqualified toJson calls below resolve to EndOfferResultAdapter, not to
      // this method.
      EndOfferResultAdapter.apply {
        if (writer is MapJsonWriter) {
          writer.beginObject()
          toJson(writer, customScalarAdapters, value.endOffer)
          writer.endObject()
        }  else {
          // Other writers get the object built in memory first
          val buffer = MapJsonWriter()
          buffer.beginObject()
          toJson(buffer, customScalarAdapters, value.endOffer)
          buffer.endObject()
          // writeAny copies the finished map from root() into the real writer as a single object
          // value under the endOffer name.
          writer.writeAny(buffer.root()!!)
        }
      }
    }

    private val RESPONSE_NAMES: List<String> = listOf("endOffer")
}
