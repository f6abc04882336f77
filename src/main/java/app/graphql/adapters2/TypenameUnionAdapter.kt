/*
 * Decodes a SmartSetLanralix union result. It reads __typename first, then, for each subtype
 * condition that the typename satisfies, rewinds and lets that subtype's adapter read the same
 * object. Success goes to EnabledFlagAdapter and error to ErrorResultAdapter; a field stays null
 * when its condition fails. toJson writes __typename and then the fields of every non-null subtype
 * value.
 */
package app.graphql.adapters2

import app.graphql2.SmartSetLanralixMutation.ErrorResult
import app.graphql2.SmartSetLanralixMutation.SmartSetLanralix
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * FRAGMENT: __typename
 * Reads __typename, then the fields of each matching subtype.
 */
object TypenameUnionAdapter : Adapter<SmartSetLanralix> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SmartSetLanralix) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // subtype fields
        value.onSmartSetLanralixSuccess?.also {
            // If both subtype values are set, both writers run and add their names to the same
            // object.
            EnabledFlagAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onSmartSetLanralixError?.also {
            ErrorResultAdapter.toJson(writer, customScalarAdapters, it)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmartSetLanralix {
        var __typename: String? = null
        var errorResult: ErrorResult? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
           __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // A response without __typename fails here with an IllegalStateException, before any
        // subtype is tried.
        checkNotNull(__typename) { "__typename was not found".toString() }

        // subtype fields
        val enabledFlag = when {
            // evaluate is true only when __typename is SmartSetLanralixSuccess; for example, a
            // __typename of SmartSetLanralixError gives false, so enabledFlag is null.
            possibleTypes("SmartSetLanralixSuccess").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null) -> {
                reader.rewind() // for the 'SmartSetLanralixSuccess' condition
                EnabledFlagAdapter.fromJson(reader, customScalarAdapters)
            }
            else -> null
        }

        // This is a separate if and not an else branch, so each condition is tested on its own,
        // and each rewind restarts from the object's beginning.
        if (possibleTypes("SmartSetLanralixError").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind() // for the 'SmartSetLanralixError' condition
            errorResult = ErrorResultAdapter.fromJson(reader, customScalarAdapters)
        }
        return SmartSetLanralix(__typename!!, enabledFlag, errorResult)
    }

    val RESPONSE_NAMES = listOf(
          "__typename",
    )
}
