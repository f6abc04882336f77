/*
 * Converts the consents part of a RodoConsentsQuery response between JSON and UserRodoConsents,
 * which holds a __typename and two optional fragment views. Reading first scans the object for
 * __typename. For each type that matches, it rewinds the reader and hands the same object to
 * ShowBannerRodoAdapter or AnalyticalAdapter. A type that matches neither leaves both views null.
 * Writing puts __typename and then the fields of each present view into the one open object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Fragment
import app.graphql2.RodoConsentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ConsentsAdapter: Adapter<RodoConsentsQuery.UserRodoConsents> {
    /**
     * Only __typename is picked out here; the fragment adapters read every other field after a
     * rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RodoConsentsQuery.UserRodoConsents {
      var _1_typename: String? = null
      var _2_onRodoConsents: RodoConsentsQuery.OnRodoConsents? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var _1_onRodoBanner: RodoConsentsQuery.OnRodoBanner? = null
      val _1_condition_types =
          possibleTypes("RodoBanner")
      // A missing __typename fails here, before any fragment is tried, because both checks below
      // need it.
      if (_1_typename == null) {
        throw IllegalStateException("__typename was not found")
      } else if (_1_condition_types.evaluate(customScalarAdapters.adapterContext.variables(), _1_typename,
              customScalarAdapters.adapterContext, null)) {
        // The loop above has already moved past fields, so rewind goes back to the object start
        // and the banner adapter sees all of them.
        reader.rewind()
        _1_onRodoBanner = ShowBannerRodoAdapter.fromJson(reader, customScalarAdapters)
      }

      val _2_condition_types =
          possibleTypes("RodoConsents")
      // This check is independent of the banner branch: __typename "RodoConsents" sets only
      // onRodoConsents, and "RodoBanner" sets only onRodoBanner.
      if (_2_condition_types.evaluate(customScalarAdapters.adapterContext.variables(), _1_typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _2_onRodoConsents = AnalyticalAdapter.readAnalytical(reader, customScalarAdapters)
      }
      return RodoConsentsQuery.UserRodoConsents(
          __typename = _1_typename,
          onRodoBanner = _1_onRodoBanner,
          onRodoConsents = _2_onRodoConsents
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RodoConsentsQuery.UserRodoConsents
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written for the views; their fields join __typename in the object the caller
      // opened.
      value.onRodoBanner?.let { ShowBannerRodoAdapter.toJson(writer, customScalarAdapters, it)  }
      value.onRodoConsents?.let { AnalyticalAdapter.writeAnalytical(writer, customScalarAdapters, it)  }
      }
  }
