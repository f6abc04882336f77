/*
 * Reads and writes the two fields of a nearby pickup point, deliveryOptionId and distance, as
 * plain functions rather than an Adapter implementation. Neither function opens or closes the JSON
 * object, so the caller must do that.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import app.graphql2.NearbyPickupPointsQuery
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeliveryOptionAdapter2 {

    fun readDeliveryOption(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NearbyPickupPointsQuery.OnNearbyPickupPoint {
      var _deliveryOptionId: Any? = null
      var _distance: Int? = null
      // Fields may come in any order; any selectName result other than 0 or 1 ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deliveryOptionId = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _distance = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: if either is absent, the !! throws a NullPointerException
      // instead of building a partial point.
      return NearbyPickupPointsQuery.OnNearbyPickupPoint(
          deliveryOptionId = _deliveryOptionId!!,
          distance = _distance!!
      )
    }

    fun writeDeliveryOption(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NearbyPickupPointsQuery.OnNearbyPickupPoint) {
      writer.name("deliveryOptionId")
      AnyAdapter.toJson(writer, customScalarAdapters, value.deliveryOptionId)
      writer.name("distance")
      IntAdapter.toJson(writer, customScalarAdapters, value.distance)
    }

    private val RESPONSE_NAMES: List<String> = listOf("deliveryOptionId", "distance")
}
