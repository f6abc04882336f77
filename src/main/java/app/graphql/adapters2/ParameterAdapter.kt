/*
 * Reads and writes a ListingParameter of ListingParametersQuery, a polymorphic element whose
 * shared fields sit beside optional fragment parts. fromJson first collects __typename, id, unit
 * and name. It then tests the typename against DictionaryParameter, IntegerParameter and
 * FloatParameter, and for a match rewinds and lets OfferOptionsAdapter, NumericRangeAdapter or
 * RangeConfigAdapter read the whole object again. toJson writes the shared fields and then appends
 * the fields of each non-null fragment part into the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.ListingParametersQuery.OnDictionaryParameter
import app.graphql2.ListingParametersQuery.OnFloatParameter
import app.graphql2.ListingParametersQuery.OnIntegerParameter
import app.graphql2.ListingParametersQuery.ListingParameter
import com.apollographql.apollo3.api.json.JsonReader

object ParameterAdapter : Adapter<ListingParameter> {
    /**
     * Positions here are the when branch numbers: __typename 0, id 1, unit 2, name 3.
     */
    val RESPONSE_NAMES = listOf("__typename", "id", "unit", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingParameter {
        var id: Any? = null
        var name: String? = null
        var typename: String? = null
        var unit: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> unit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // __typename is checked before the fragment tests because evaluate needs it, and its
        // absence throws IllegalStateException rather than the NullPointerException a missing id
        // or name produces.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // Each matching fragment re-reads the same object from the start
        val adapterContext = customScalarAdapters.adapterContext
        var onDictionaryParameter: OnDictionaryParameter? = null
        // evaluate matches typename against the single type given to possibleTypes. A
        // "FloatParameter" object therefore fills only onFloatParameter and leaves the other two
        // null, and an unlisted typename leaves all three null.
        if (evaluate(possibleTypes("DictionaryParameter"), adapterContext.variables(), typename, adapterContext)) {
            reader.rewind()
            onDictionaryParameter = OfferOptionsAdapter.fromJson(reader, customScalarAdapters)
        }

        var onIntegerParameter: OnIntegerParameter? = null
        if (evaluate(possibleTypes("IntegerParameter"), adapterContext.variables(), typename, adapterContext)) {
            reader.rewind()
            onIntegerParameter = NumericRangeAdapter.fromJson(reader, customScalarAdapters)
        }

        var onFloatParameter: OnFloatParameter? = null
        if (evaluate(possibleTypes("FloatParameter"), adapterContext.variables(), typename, adapterContext)) {
            reader.rewind()
            onFloatParameter = RangeConfigAdapter.fromJson(reader, customScalarAdapters)
        }

        // id is read with AnyAdapter, so it may be any JSON value but must be present, and a
        // missing id or name makes !! throw NullPointerException.
        return ListingParameter(typename, id!!, unit, name!!, onDictionaryParameter, onIntegerParameter, onFloatParameter)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingParameter) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("unit")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        // Each non-null fragment part appends its own fields after name in the same object, and a
        // null part writes nothing.
        value.onDictionaryParameter?.let { OfferOptionsAdapter.toJson(writer, customScalarAdapters, it) }
        value.onIntegerParameter?.let { NumericRangeAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFloatParameter?.let { RangeConfigAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
