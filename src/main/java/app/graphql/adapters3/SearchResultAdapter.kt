/*
 * Decodes SystemChatMessage.Label, which can be one of several types. It reads __typename first,
 * then checks two type conditions in turn against that typename. For each one that matches, it
 * rewinds and lets the matching adapter read the same object. A label whose typename matches
 * neither condition keeps both optional parts null. Encoding writes __typename and then the fields
 * of whichever parts are present.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object SearchResultAdapter : Adapter<SystemChatMessage.Label> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemChatMessage.Label {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the other adapters, which use !!, a missing __typename here raises
        // IllegalStateException with the message "__typename was not found".
        checkNotNull(__typename) { "__typename was not found" }

        // Check for matching type condition
        var onNameAndValue: SystemChatMessage.OnNameAndValue? = null
        // evaluate is true when __typename is among the possible types given, here only
        // "NameAndValue"; a typename of "TextAndOptionalImage", for example, leaves onNameAndValue
        // null.
        if (possibleTypes("NameAndValue").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            // The scan above has consumed the object, so the reader must go back to its start;
            // this relies on callers such as PriceAdapter3 using the buffered obj(true) wrapper.
            reader.rewind()
            onNameAndValue = NameValueAdapter2.fromJson(reader, customScalarAdapters)
        }

        // Check for matching type condition
        var onTextAndOptionalImage: SystemChatMessage.OnTextAndOptionalImage? = null
        // This test does not depend on the one above; each condition is checked on its own against
        // the same __typename.
        if (possibleTypes("TextAndOptionalImage").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onTextAndOptionalImage = TextImageAdapter.fromJson(reader, customScalarAdapters)
        }
        return SystemChatMessage.Label(
                __typename = __typename,
                onNameAndValue = onNameAndValue,
                onTextAndOptionalImage = onTextAndOptionalImage
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemChatMessage.Label) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Parts that are absent are skipped, so a label matching neither type is written as
        // __typename alone.
        value.onNameAndValue?.let {
            NameValueAdapter2.toJson(writer, customScalarAdapters, it)
        }
        value.onTextAndOptionalImage?.let {
            TextImageAdapter.toJson(writer, customScalarAdapters, it)
        }
    }
}
