/*
 * Converts one listing node of a HomepageListingQuery between JSON and Node. Reading picks out
 * __typename and two nested objects: location through TypenameUnionAdapter4 and offerType through
 * OfferDetailAdapter. It then rewinds and lets OfferAdapter read the listing item from the same
 * object. Writing mirrors this: the two nested objects go under their names, and OfferAdapter's
 * fields follow inside the node object itself.
 */
package app.graphql.adapters2

import app.graphql.adapters3.OfferAdapter
import app.graphql2.HomepageListingQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.writeAny
import com.apollographql.apollo3.api.obj

object OfferInfoAdapter: Adapter<HomepageListingQuery.Node> {
   private val RESPONSE_NAMES: List<String> = listOf("__typename", "location", "offerType")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
       HomepageListingQuery.Node {
     var _typename: String? = null
     var _location: HomepageListingQuery.Location? = null
     var _offerType: HomepageListingQuery.OfferType? = null
     while (true) {
       when (reader.selectName(RESPONSE_NAMES)) {
         0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
         // Both nested objects are wrapped in obj(true), which reads their braces and buffers
         // them; OfferDetailAdapter rewinds inside offerType and depends on that buffering.
         1 -> _location = TypenameUnionAdapter4.obj(true).fromJson(reader,
             customScalarAdapters)
         2 -> _offerType = OfferDetailAdapter.obj(true).fromJson(reader,
             customScalarAdapters)
         else -> break
       }
     }
     // The listing item has no name of its own. Its fields sit beside __typename, location and
     // offerType, so OfferAdapter reads the node object from its start.
     reader.rewind()
     val offer = OfferAdapter.readOffer(reader, customScalarAdapters)

     // All three named fields are required; any one that is missing throws a NullPointerException,
     // but only after the listing item has been read.
     return HomepageListingQuery.Node(
         typename = _typename!!,
        location = _location!!,
        offerType = _offerType!!,
        listingItem = offer
    )
   }

   override fun toJson(
       writer: JsonWriter,
       customScalarAdapters: CustomScalarAdapters,
       value: HomepageListingQuery.Node
   ) {
     writer.name("__typename")
     StringAdapter.toJson(writer, customScalarAdapters, value.typename)
     writer.name("location")
     TypenameUnionAdapter4.apply {
       // A MapJsonWriter takes the nested object directly; any other writer gets it as a finished
       // map through writeAny.
       if (writer is MapJsonWriter) {
         writer.beginObject()
         toJson(writer, customScalarAdapters, value.location)
         writer.endObject()
       }  else {
         // Other writers get the object built in memory first
         val buffer = MapJsonWriter()
         buffer.beginObject()
         toJson(buffer, customScalarAdapters, value.location)
         buffer.endObject()
         writer.writeAny(buffer.root()!!)
       }
     }
     writer.name("offerType")
     // Same two-way write as for location; here apply makes toJson mean OfferDetailAdapter.toJson.
     OfferDetailAdapter.apply {
       if (writer is MapJsonWriter) {
         writer.beginObject()
         toJson(writer, customScalarAdapters, value.offerType)
         writer.endObject()
       }  else {
         val buffer = MapJsonWriter()
         buffer.beginObject()
         toJson(buffer, customScalarAdapters, value.offerType)
         buffer.endObject()
         writer.writeAny(buffer.root()!!)
       }
     }
      // Written last and without a name, so its fields join the node object rather than forming a
      // nested one.
      OfferAdapter.writeOffer(writer, customScalarAdapters, value.listingItem)
   }
 }
