/*
 * Encodes the Data root of the logout mutation, whose single required field logout is a nested
 * object handled by LogoutResultAdapter.
 */
package app.graphql.adapters2

import app.graphql2.LogoutMutation.Logout
import app.graphql2.LogoutMutation.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object LogoutMutationAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("logout")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var logout: Logout? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object so the inner adapter can rewind over it.
                // toJson uses the same flag, so both directions wrap the object alike.
                0 -> logout = LogoutResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // logout!! throws NullPointerException when the field is absent.
        return Data(
            logout = logout!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("logout")
        LogoutResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.logout)
    }
}
