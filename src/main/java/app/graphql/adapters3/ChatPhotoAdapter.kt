/*
 * Converts the photo attached to a chat message between JSON fields and PhotoChatMessage.Photo.
 * fromJson collects id, imageUrl, thumb360 and cropOptions in any order inside an object the
 * caller has already opened, and toJson writes them back in list order. Crop options are handed to
 * CropOptionsAdapter as an optional nested object.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ChatPhotoAdapter : Adapter<PhotoChatMessage.Photo> {
  /**
   * Each position here is the number of a when branch below, so the list and the branches must
   * change together.
   */
  public val RESPONSE_NAMES: List<String> = listOf("id", "imageUrl", "thumb360", "cropOptions")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhotoChatMessage.Photo {
    var id: Any? = null
    var imageUrl: String? = null
    var thumb360: String? = null
    var cropOptions: PhotoChatMessage.CropOptions? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> thumb360 = StringAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null leaves cropOptions null through nullable(); otherwise obj(false) opens the
        // nested object without buffering it.
        3 -> cropOptions = CropOptionsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, imageUrl and thumb360 are required, and a missing one makes its !! throw
    // NullPointerException; cropOptions may be absent.
    return PhotoChatMessage.Photo(
      id = id!!,
      imageUrl = imageUrl!!,
      thumb360 = thumb360!!,
      cropOptions = cropOptions
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhotoChatMessage.Photo) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("imageUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)

    writer.name("thumb360")
    StringAdapter.toJson(writer, customScalarAdapters, value.thumb360)

    writer.name("cropOptions")
    CropOptionsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.cropOptions)
  }
}
