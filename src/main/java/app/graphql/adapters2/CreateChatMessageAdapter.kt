/*
 * Reads and writes the data of the create-chat-message mutation, which is a single required
 * createChatMessage object.
 */
package app.graphql.adapters2

import app.graphql2.CreateChatMessageMutation.CreateChatMessage
import app.graphql2.CreateChatMessageMutation.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object CreateChatMessageAdapter : Adapter<Data> {

    private val createChatMessageKeys = listOf("createChatMessage")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("createChatMessage")
        // obj(true) buffers the nested object, so the result adapter can rewind over it once for
        // each matching fragment.
        CreateChatMessageResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.createChatMessage)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var createChatMessage: CreateChatMessage? = null
        // selectName returns 0 only for createChatMessage; any other result ends the loop.
        loop@ while (true) {
            when (reader.selectName(createChatMessageKeys)) {
                0 -> createChatMessage = CreateChatMessageResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the createChatMessage key is absent, !! throws a NullPointerException here.
        return Data(
                createChatMessage = createChatMessage!!
        )
    }
}
