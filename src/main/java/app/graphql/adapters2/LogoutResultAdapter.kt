/*
 * Converts the logout mutation's result between JSON and a Logout value, choosing fragments by
 * __typename. Reading scans for __typename and throws if it is absent. Then, for each of the two
 * fragment types that matches, it rewinds the reader and lets that fragment's adapter read the
 * whole object again. Writing emits __typename and then the fields of each non-null fragment
 * inline in the same object. MessageAdapter here is an import alias for MessageAdapter4.
 */
package app.graphql.adapters2

import app.graphql.adapters2.MessageAdapter4 as MessageAdapter

import app.graphql2.LogoutMutation.Logout
import app.graphql2.LogoutMutation.OnAuthError
import app.graphql2.LogoutMutation.OnLogoutSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

internal object LogoutResultAdapter : Adapter<Logout> {
    private val typenameKeys = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logout) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Each present fragment appends its fields without a name of its own; if both fragments
        // are set, both are written.
        value.onLogoutSuccess?.let { MessageAdapter.toJson(writer, customScalarAdapters, it) }
        value.onAuthError?.let { ErrorMessageAdapter17.toJson(writer, customScalarAdapters, it) }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logout {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(typenameKeys)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        checkNotNull(__typename) { "__typename was not found" }
        var onLogoutSuccess: OnLogoutSuccess? = null
        var onAuthError: OnAuthError? = null
        // The object is read again from its start for each fragment whose type matches
        if (possibleTypes("LogoutSuccess").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onLogoutSuccess = MessageAdapter.fromJson(reader, customScalarAdapters)
        }
        // With __typename AuthError the success fragment stays null, and onAuthError is filled
        // from a second pass over the same object.
        if (possibleTypes("AuthError").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onAuthError = ErrorMessageAdapter17.fromJson(reader, customScalarAdapters)
        }
        return Logout(
                __typename = __typename,
                onLogoutSuccess = onLogoutSuccess,
                onAuthError = onAuthError
        )
    }
}
