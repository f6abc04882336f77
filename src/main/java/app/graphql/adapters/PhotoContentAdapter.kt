/*
 * Writes a ChatMessageInputPhotoContent as the single input field photoId, passed through
 * AnyAdapter so its runtime type sets the JSON form. fromJson throws because the type only appears
 * in requests, nested under MessageContentAdapter's photoContent.
 */
package app.graphql.adapters

import app.schema.ChatMessageInputPhotoContent
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PhotoContentAdapter : Adapter<ChatMessageInputPhotoContent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessageInputPhotoContent = throw IllegalStateException("Input type used in output position")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessageInputPhotoContent) {
                writer.name("photoId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.photoId)
            }
}
