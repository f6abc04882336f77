/*
 * Reads and writes the result of the last incomplete cart query. It has one nullable object field,
 * which is handled by UserPhotoAdapter wrapped with obj(false) and nullable().
 */
package app.graphql.adapters2

import app.graphql2.LastIncompleteCartQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LastIncompleteCartAdapter : Adapter<LastIncompleteCartQuery.LastIncompleteCartData> {
    val responseNames = listOf("lastIncompleteCart")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LastIncompleteCartQuery.LastIncompleteCartData) {
        with(writer) {
            // obj(false) adds the object's braces without buffering its content, and nullable()
            // writes JSON null when there is no cart.
            name("lastIncompleteCart"); UserPhotoAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.lastIncompleteCart)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastIncompleteCartQuery.LastIncompleteCartData {
        var lastIncompleteCart: LastIncompleteCartQuery.LastIncompleteCart? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // A JSON null gives a null cart, and so does a response that leaves the field out,
                // because the variable starts as null.
                0 -> lastIncompleteCart = UserPhotoAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return LastIncompleteCartQuery.LastIncompleteCartData(
            lastIncompleteCart
        )
    }
}
