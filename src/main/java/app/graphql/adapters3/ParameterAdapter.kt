/*
 * Reads and writes a Parameter whose kind is picked by __typename. After finding __typename, the
 * reader is rewound and passed to the read function of each adapter whose type condition matches.
 * DictionaryParameter uses SelectParameterAdapter, FloatParameter uses NumericParameterAdapter,
 * IntegerParameter uses RangeParameterAdapter and StringParameter uses StringParameterAdapter. A
 * kind whose condition fails stays null. Writing puts __typename first, then lets each non-null
 * kind write its fields into the same object.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter responsible for reading and writing a parameter together with its type-specific part.
 */
object ParameterAdapter: Adapter<Parameter> {

    val typenameKeys = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Parameter =
        readParameter(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Parameter) =
        writeParameter(writer, customScalarAdapters, value)

    fun readParameter(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Parameter {

        var typename: String? = null

        // Only __typename is sought, and the loop stops at the first other result; the four kind
        // readers depend on the later rewind to see every field.
        loop@ while (true) {
            when (reader.selectName(typenameKeys)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Without __typename no kind can be selected, so reading fails with IllegalStateException
        // instead of returning an empty Parameter.
        val __typename = typename ?: throw IllegalStateException("__typename was not found")
        val adapterContext = customScalarAdapters.adapterContext

        var dictionaryParameter: Parameter.DictionaryParameter? = null
        if (evaluate(possibleTypes("DictionaryParameter"), adapterContext.variables(), __typename, adapterContext, null)) {
            // Each branch rewinds first because the __typename scan, or an earlier matching
            // branch, has already moved the reader forward in this object.
            reader.rewind()
            dictionaryParameter = SelectParameterAdapter.readSelectParameter(reader, customScalarAdapters)
        }

        var floatParameter: Parameter.FloatParameter? = null
        if (evaluate(possibleTypes("FloatParameter"), adapterContext.variables(), __typename, adapterContext, null)) {
            reader.rewind()
            floatParameter = NumericParameterAdapter.readNumericParameter(reader, customScalarAdapters)
        }

        var integerParameter: Parameter.IntegerParameter? = null
        if (evaluate(possibleTypes("IntegerParameter"), adapterContext.variables(), __typename, adapterContext, null)) {
            reader.rewind()
            integerParameter = RangeParameterAdapter.readRangeParameter(reader, customScalarAdapters)
        }

        var stringParameter: Parameter.StringParameter? = null
        if (evaluate(possibleTypes("StringParameter"), adapterContext.variables(), __typename, adapterContext, null)) {
            reader.rewind()
            stringParameter = StringParameterAdapter.readStringParameter(reader, customScalarAdapters)
        }

        // For a __typename of "StringParameter", only stringParameter is non-null. A type that
        // matches none of the four conditions gives a Parameter with all four parts null.
        return Parameter(typename, dictionaryParameter, floatParameter, integerParameter, stringParameter)
    }

    /**
     * Opens no JSON object itself, so the caller must already have begun one. The kind writers
     * below append their fields after __typename in the fixed order dictionary, float, integer,
     * string.
     */
    fun writeParameter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Parameter) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.onDictionaryParameter?.let {
            SelectParameterAdapter.writeSelectParameter(writer, customScalarAdapters, it)
        }
        value.onFloatParameter?.let {
            NumericParameterAdapter.writeNumericParameter(writer, customScalarAdapters, it)
        }
        value.onIntegerParameter?.let {
            RangeParameterAdapter.writeRangeParameter(writer, customScalarAdapters, it)
        }
        value.onStringParameter?.let {
            StringParameterAdapter.writeStringParameter(writer, customScalarAdapters, it)
        }
    }
}
