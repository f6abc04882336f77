/*
 * Decodes and encodes the result of ending an offer: a __typename plus two optional views. On
 * reading, the typename decides which view is filled. EndOfferSuccess goes to
 * SuccessResultAdapter, EndOfferUnavailable goes to ErrorMessageAdapter18, and any other type
 * leaves both null. Each view is read by rewinding to the start of the same object. As a result,
 * __typename and the view fields share one JSON object in both directions.
 */
package app.graphql.adapters2

import app.graphql2.EndOfferMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object EndOfferResultAdapter: Adapter<EndOfferMutation.EndOfferResult> {
    /**
     * Only __typename is selected; all other fields are left for the view adapters.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EndOfferMutation.EndOfferResult {
      var _1_typename: String? = null
      var _2_onEndOfferUnavailable: EndOfferMutation.OnEndOfferUnavailable? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var _1_onEndOfferSuccess: EndOfferMutation.OnEndOfferSuccess? = null
      val _1_condition_types =
          possibleTypes("EndOfferSuccess")
      // Without __typename neither branch can be decided, so the read stops with an
      // IllegalStateException.
      if (_1_typename == null) {
        throw IllegalStateException("__typename was not found")
      } else if (_1_condition_types.evaluate(customScalarAdapters.adapterContext.variables(), _1_typename,
              customScalarAdapters.adapterContext, null)) {
        // The loop above has already consumed fields the success adapter needs, so rewind returns
        // to the object start.
        reader.rewind()
        _1_onEndOfferSuccess = SuccessResultAdapter.fromJson(reader, customScalarAdapters)
      }

      val _2_condition_types =
          possibleTypes("EndOfferUnavailable")
      // This check runs whether or not the success branch matched. For example, __typename
      // "EndOfferUnavailable" fails the first check and passes this one.
      if (_2_condition_types.evaluate(customScalarAdapters.adapterContext.variables(), _1_typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _2_onEndOfferUnavailable = ErrorMessageAdapter18.fromJson(reader, customScalarAdapters)
      }
      return EndOfferMutation.EndOfferResult(
          __typename = _1_typename,
          onEndOfferSuccess = _1_onEndOfferSuccess,
          onEndOfferUnavailable = _2_onEndOfferUnavailable
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EndOfferMutation.EndOfferResult
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Views are written without a name, straight into the object that already holds __typename.
      value.onEndOfferSuccess?.let { SuccessResultAdapter.toJson(writer, customScalarAdapters, it)
          }
      value.onEndOfferUnavailable?.let { ErrorMessageAdapter18.toJson(writer, customScalarAdapters,
          it) }
          }
  }
