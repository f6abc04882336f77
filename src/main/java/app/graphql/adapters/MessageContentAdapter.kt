/*
 * Writes a ChatMessageInputContent's two optional parts, photoContent and textContent, each only
 * when Present. With both Present, both keys are written. With neither, nothing is written, and
 * the caller's braces leave an empty object. fromJson throws because the type is only ever sent.
 */
package app.graphql.adapters

import app.schema.ChatMessageInputContent
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object MessageContentAdapter : Adapter<ChatMessageInputContent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessageInputContent = throw IllegalStateException("Input type used in output position")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessageInputContent) {
        val __photoContent = value.photoContent
        if (__photoContent is Optional.Present) {
                    writer.name("photoContent")
            // obj() puts braces around PhotoContentAdapter's pairs. nullable() lets Present(null)
            // be written as JSON null instead of failing.
            PhotoContentAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, __photoContent)
        }
        val __textContent = value.textContent
        if (__textContent is Optional.Present) {
                    writer.name("textContent")
            TextContentAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, __textContent)
        }
            }
}
