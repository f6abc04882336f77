/*
 * Reads a DraraRixQuery delivery option in two passes over one JSON object. A first loop picks out
 * __typename, then the reader is rewound and the adapters3 OfferFormAdapter reads the
 * deliveryOption fragment from the start. Writing mirrors this: __typename comes first, and the
 * fragment adapter then appends its own fields.
 */
package app.graphql.adapters2

import app.graphql.adapters3.OfferFormAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.DraraRixQuery

/**
 * Reads and writes DraraRixQuery.DeliveryOption: a required __typename plus the fields
 * the adapters3 OfferFormAdapter reads from the same object.
 */
object OfferFormAdapter2 : Adapter<DraraRixQuery.DeliveryOption> {
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DraraRixQuery.DeliveryOption {
    var _typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again
    reader.rewind()
    // This has to follow the rewind, because the loop above has already read the object up to the
    // point where selectName stopped matching.
    val _deliveryOption = OfferFormAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename makes !! throw NullPointerException.
    return DraraRixQuery.DeliveryOption(
      __typename = _typename!!,
      deliveryOption = _deliveryOption
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DraraRixQuery.DeliveryOption,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    OfferFormAdapter.toJson(writer, customScalarAdapters, value.deliveryOption)
  }
}
