/*
 * Converts UpdateImageMutation.Data to and from JSON through its single field updatePhoto, whose
 * contents IdUrlAdapter handles. IdUrlAdapter is wrapped with obj(), and the wrapper opens and
 * closes the nested object, so the inner adapter works only on that object's fields.
 */
package app.graphql.adapters2

import app.graphql2.UpdateImageMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object UpdatePhotoAdapter : Adapter<UpdateImageMutation.Data> {
    val RESPONSE_NAMES = listOf("updatePhoto")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateImageMutation.Data) {

        with(writer) {
            name("updatePhoto")
            // obj() writes the photo as a nested object under the name written just before.
            IdUrlAdapter.obj().toJson(this, customScalarAdapters, value.updatePhoto)
        }

    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateImageMutation.Data {
        var updatePhoto: UpdateImageMutation.UpdatePhoto? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(false) parses the nested object without buffering it first.
                0 -> updatePhoto = IdUrlAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If updatePhoto is missing, the !! throws NullPointerException.
        return UpdateImageMutation.Data(updatePhoto = updatePhoto!!)
    }
}
