/*
 * Converts FormLabelsQuery.QuantityMetadata, the limits and messages for a quantity field, between
 * JSON and Kotlin. fromJson reads six named fields in whatever order they arrive, keeping one
 * nullable local for each. It builds the result only after the object ends, and at that point
 * every field must be present. toJson writes the same six names in RESPONSE_NAMES order and adds
 * no object braces of its own.
 */
package app.graphql.adapters2

import app.graphql2.FormLabelsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuantityLimitsAdapter : Adapter<FormLabelsQuery.QuantityMetadata> {
  /**
   * Each name's position is the index that selectName returns and the when matches; for example,
   * quantityHintFieldLabel is 3. Inserting a name therefore means renumbering every branch after
   * it.
   */
  val RESPONSE_NAMES = listOf(
    "hidden",
    "maxNumberOfItemsAllowed",
    "minNumberOfItemsAllowed",
    "quantityHintFieldLabel",
    "quantityExceededErrorMessage",
    "quantityInsufficientErrorMessage",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): FormLabelsQuery.QuantityMetadata {
    var hidden: Boolean? = null
    var maxNumberOfItemsAllowed: Int? = null
    var minNumberOfItemsAllowed: Int? = null
    var quantityHintFieldLabel: String? = null
    var quantityExceededErrorMessage: String? = null
    var quantityInsufficientErrorMessage: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          hidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
        }

        1 -> {
          maxNumberOfItemsAllowed = IntAdapter.fromJson(reader, customScalarAdapters)
        }

        2 -> {
          minNumberOfItemsAllowed = IntAdapter.fromJson(reader, customScalarAdapters)
        }

        3 -> {
          quantityHintFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        4 -> {
          quantityExceededErrorMessage = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        5 -> {
          quantityInsufficientErrorMessage = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        else -> break@loop
      }
    }
    // Because the arguments are named, their order can differ from RESPONSE_NAMES. All six fields
    // are required, and any missing one throws NullPointerException at its !!. The checks run top
    // to bottom, so maxNumberOfItemsAllowed is checked first and hidden last. The limits are
    // copied as read, with no check between min and max.
    return FormLabelsQuery.QuantityMetadata(
      maxNumberOfItemsAllowed = maxNumberOfItemsAllowed!!,
      minNumberOfItemsAllowed = minNumberOfItemsAllowed!!,
      quantityHintFieldLabel = quantityHintFieldLabel!!,
      quantityExceededErrorMessage = quantityExceededErrorMessage!!,
      quantityInsufficientErrorMessage = quantityInsufficientErrorMessage!!,
      hidden = hidden!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FormLabelsQuery.QuantityMetadata,
  ) {
    writer.name("hidden")
    // each helper writes the value, then the name of the next field
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hidden); writer.name("maxNumberOfItemsAllowed")
    IntAdapter.toJson(writer, customScalarAdapters, value.maxNumberOfItemsAllowed); writer.name("minNumberOfItemsAllowed")
    IntAdapter.toJson(writer, customScalarAdapters, value.minNumberOfItemsAllowed); writer.name("quantityHintFieldLabel")
    // From here on, each value and the next name are written as separate statements. The resulting
    // JSON is the same as with the combined lines above.
    StringAdapter.toJson(writer, customScalarAdapters, value.quantityHintFieldLabel)
    writer.name("quantityExceededErrorMessage")
    StringAdapter.toJson(writer, customScalarAdapters, value.quantityExceededErrorMessage)
    writer.name("quantityInsufficientErrorMessage")
    StringAdapter.toJson(writer, customScalarAdapters, value.quantityInsufficientErrorMessage)
  }
}
