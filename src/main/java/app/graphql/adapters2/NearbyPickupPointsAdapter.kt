/*
 * Converts the data of the nearby pickup points query to and from JSON. Its only field is a
 * required array whose elements are handled by TypenameFragmentAdapter7 through a buffered object
 * wrapper.
 */
package app.graphql.adapters2

import app.graphql2.NearbyPickupPointsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

internal object NearbyPickupPointsAdapter : Adapter<NearbyPickupPointsQuery.Data> {
  val RESPONSE_NAMES = listOf("nearbyPickupPoints")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NearbyPickupPointsQuery.Data {
    var nearbyPickupPoints: List<NearbyPickupPointsQuery.NearbyPickupPoint>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // No nullable wrapper is used, so neither the array nor any of its elements may be null;
        // obj(true) buffers each element object.
        0 -> nearbyPickupPoints =
            TypenameFragmentAdapter7.obj(true).list().fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }

    // An absent nearbyPickupPoints field makes this !! throw, while an empty array gives an empty
    // list.
    return NearbyPickupPointsQuery.Data(
        nearbyPickupPoints = nearbyPickupPoints!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NearbyPickupPointsQuery.Data
  ) {
    writer.name("nearbyPickupPoints")
    TypenameFragmentAdapter7.obj(true).list().toJson(writer, customScalarAdapters,
        value.nearbyPickupPoints)
  }
}
