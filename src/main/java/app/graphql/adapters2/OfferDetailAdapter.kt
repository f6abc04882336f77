/*
 * Reads and writes the offer type of a listing in a HomepageListingQuery: a __typename plus the
 * content OfferUnionAdapter reads from the same JSON object. Reading picks out the typename first,
 * rewinds, and passes the whole object to OfferUnionAdapter. Writing adds __typename and then lets
 * OfferUnionAdapter write its fields alongside it.
 */
package app.graphql.adapters2

import app.graphql.adapters3.OfferUnionAdapter
import app.graphql2.HomepageListingQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OfferDetailAdapter: Adapter<HomepageListingQuery.OfferType> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomepageListingQuery.OfferType {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

        // OfferUnionAdapter needs the fields the loop skipped past, so reading restarts at the
        // object start.
        reader.rewind()
        val offerDetail = OfferUnionAdapter.fromJson(reader, customScalarAdapters)
        // The __typename check runs only after OfferUnionAdapter has read, so a missing typename
        // still throws a NullPointerException, but later.
        return HomepageListingQuery.OfferType(
            typename = _typename!!,
            offerDetail
        )
      }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HomepageListingQuery.OfferType
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
       OfferUnionAdapter.toJson(writer, customScalarAdapters, value.offerType)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
