/*
 * Decodes the AdBannerStepper branch of a SellingDataQuery union in two passes over one JSON
 * object. The first pass picks out __typename; the reader is then rewound so
 * AdBannerStepperAdapter can read the same object for the fragment fields. On writing, __typename
 * and the fragment's fields all go into the object the caller has already opened.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Fragment
import app.graphql.adapters3.AdBannerStepperAdapter
import app.graphql2.SellingDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object FragmentUnionAdapter : Adapter<SellingDataQuery.OnAdBannerStepper> {
  public val responseNames: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SellingDataQuery.OnAdBannerStepper {
    var __typename: String?  = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // Any other key is ignored in this pass; the fragment adapter sees it after the rewind.
        0 -> __typename= StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read again from the start of the same object
    reader.rewind()
    // rewind() needs a reader that can return to the start of the object, which a plain streaming
    // reader cannot do.
    val onAdBannerStepper = AdBannerStepperAdapter.fromJson(reader, customScalarAdapters)

    // __typename!! throws NullPointerException when the object had no __typename; nothing checks
    // that its value names AdBannerStepper.
    return SellingDataQuery.OnAdBannerStepper(
      __typename = __typename!!,
      adBannerStepper = onAdBannerStepper
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SellingDataQuery.OnAdBannerStepper
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // common fields
    AdBannerStepperAdapter.toJson(writer, customScalarAdapters, value.adBannerStepper)
  }
}
