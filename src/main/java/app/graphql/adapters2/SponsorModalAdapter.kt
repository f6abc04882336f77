/*
 * Reads a PromotedOfferSponsorContentQuery body by first finding its __typename. Then, for each
 * inline fragment whose type condition matches, it rewinds and lets SponsorModalListAdapter or
 * SponsorModalTextAdapter read the same object, and fragments that do not match stay null. Writing
 * emits __typename and then the fields of each non-null fragment into the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql2.PromotedOfferSponsorContentQuery

/**
 * Reads and writes PromotedOfferSponsorContentQuery.Body, whose __typename decides which inline
 * fragment gets filled.
 */
object SponsorModalAdapter : Adapter<PromotedOfferSponsorContentQuery.Body> {
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PromotedOfferSponsorContentQuery.Body {
    var __typename: String? = null
    var _onSponsorModalList: PromotedOfferSponsorContentQuery.OnSponsorModalList? = null
    var _onSponsorModalText: PromotedOfferSponsorContentQuery.OnSponsorModalText? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename no fragment can be chosen, so reading stops with IllegalStateException.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found".toString())
    }
    // With a single type name, evaluate is true when __typename is that type. The two checks are
    // independent, so each matching branch rewinds on its own and starts again from the object's
    // first field.
    if (possibleTypes("SponsorModalList").evaluate(customScalarAdapters.adapterContext.variables(),
        __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      _onSponsorModalList = SponsorModalListAdapter.fromJson(reader, customScalarAdapters)
    }
    if (possibleTypes("SponsorModalText").evaluate(customScalarAdapters.adapterContext.variables(),
        __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      _onSponsorModalText = SponsorModalTextAdapter.fromJson(reader, customScalarAdapters)
    }
    return PromotedOfferSponsorContentQuery.Body(
      __typename = __typename,
      onSponsorModalList = _onSponsorModalList,
      onSponsorModalText = _onSponsorModalText
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PromotedOfferSponsorContentQuery.Body,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A fragment that was not filled on reading is skipped, so none of its fields are written.
    value.onSponsorModalList?.let {
      SponsorModalListAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onSponsorModalText?.let {
      SponsorModalTextAdapter.toJson(writer, customScalarAdapters, it)
    }
  }
}
