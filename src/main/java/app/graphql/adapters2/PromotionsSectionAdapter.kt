/*
 * Converts FormLabelsQuery.PromotionsData, a hidden flag plus a list of promotions, to and from
 * JSON. Each list element is an object handled by ItemDetailsAdapter inside an unbuffered
 * ObjectAdapter, and list() applies that adapter to every array entry. Both fields are required
 * when reading.
 */
package app.graphql.adapters2

import app.graphql2.FormLabelsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

object PromotionsSectionAdapter : Adapter<FormLabelsQuery.PromotionsData> {
  val RESPONSE_NAMES = listOf("hidden", "promotions")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): FormLabelsQuery.PromotionsData {
    var hidden: Boolean? = null
    var promotions: List<FormLabelsQuery.Promotion>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          hidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
        }

        1 -> {
          // list() reads a JSON array. An empty array [] gives an empty list, which passes the !!
          // check below, whereas a missing promotions field does not.
          promotions = ObjectAdapter(ItemDetailsAdapter, false).list().fromJson(reader, customScalarAdapters)
        }

        else -> break@loop
      }
    }
    // A missing hidden or promotions field makes the matching !! throw NullPointerException.
    return FormLabelsQuery.PromotionsData(
      hidden = hidden!!,
      promotions = promotions!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FormLabelsQuery.PromotionsData,
  ) {
    writer.name("hidden")
    // writes the value, then the name of the next field
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hidden); writer.name("promotions")
    // The same adapter chain writes the list as a JSON array, with each element wrapped in its own
    // object.
    ObjectAdapter(ItemDetailsAdapter, false).list().toJson(writer, customScalarAdapters, value.promotions)
  }
}
