/*
 * Decodes a polymorphic summary item. It reads __typename first, then rewinds so that the matching
 * fragment adapter, PriceDescriptionAdapter or SummaryTextItemAdapter, can parse the same object
 * again. The returned SummaryItem always carries the typename and holds a fragment only when its
 * type matched. Writing reverses this: __typename comes first, followed by the fields of any
 * non-null fragment, flat in the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Fragment
import app.graphql2.PriceSummaryQuery.OnSummaryPriceItem
import app.graphql2.PriceSummaryQuery.OnSummaryTextItem
import app.graphql2.PriceSummaryQuery.SummaryItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object SummaryItemAdapter : Adapter<SummaryItem> {
  val responseNames = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SummaryItem {
    var typename: kotlin.String? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing typename is reported with an explicit message before any fragment is tried, unlike
    // the !! checks used in the other adapters.
    if (typename == null) throw IllegalStateException("__typename was not found")
    var onSummaryPriceItem: OnSummaryPriceItem? = null
    var onSummaryTextItem: OnSummaryTextItem? = null
    // Supplies the operation variables and context that evaluate uses when testing the typename.
    val adapterContext = customScalarAdapters.adapterContext
    // Each inline fragment is read again from the start of the object when the typename matches
    if (possibleTypes("SummaryPriceItem").evaluate(adapterContext.variables(), typename, adapterContext, null)) {
      reader.rewind()
      onSummaryPriceItem = PriceDescriptionAdapter.fromJson(reader, customScalarAdapters)
    }
    if (possibleTypes("SummaryTextItem").evaluate(adapterContext.variables(), typename, adapterContext, null)) {
      reader.rewind()
      onSummaryTextItem = SummaryTextItemAdapter.fromJson(reader, customScalarAdapters)
    }
    return SummaryItem(
      __typename = typename,
      onSummaryPriceItem = onSummaryPriceItem,
      onSummaryTextItem = onSummaryTextItem
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SummaryItem) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A null fragment writes nothing, so the object holds only __typename plus the fields of
    // whichever fragment was present.
    value.onSummaryPriceItem?.let {
        PriceDescriptionAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onSummaryTextItem?.let {
        SummaryTextItemAdapter.toJson(writer, customScalarAdapters, it)
    }
  }
}
