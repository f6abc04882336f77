/*
 * Decodes and encodes the refresh-token mutation data, which is a single required refreshToken
 * object. That object is handled by AccessTokenResultAdapter, wrapped as a buffered object so the
 * adapter may read it more than once. toJson writes the field back through the same wrapper.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import app.graphql2.RefreshTokenMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RefreshTokenAdapter : Adapter<RefreshTokenMutation.Data> {
    val RESPONSE_NAMES = listOf("refreshToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshTokenMutation.Data {
        var refreshToken: RefreshTokenMutation.RefreshToken? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> refreshToken = AccessTokenResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A response without refreshToken leaves the local null, and the !! throws instead of
        // returning empty data.
        return RefreshTokenMutation.Data(refreshToken = refreshToken!!)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshTokenMutation.Data) {
        writer.name("refreshToken")
        AccessTokenResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.refreshToken)
    }
}
