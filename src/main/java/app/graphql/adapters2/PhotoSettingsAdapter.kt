/*
 * Converts photo section settings between JSON and OfferFormMetadata: fifteen fields, made up of
 * text labels and three integer values. fromJson stores each field in a local as selectName
 * matches it, then builds the object and fails if any required value is missing. toJson writes
 * every field back in list order. Only photoSectionSubtitle may be null.
 */
package app.graphql.adapters2

import app.graphql2.PhotosMetadataQuery.OfferFormMetadata
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PhotoSettingsAdapter : Adapter<OfferFormMetadata> {
   /**
    * A name's position here is its branch number in fromJson, for example "photoResolution" is 3
    * and "photoCompressionFactorAndroid" is 4. To add a field, append its name here, add a branch
    * with the next index, and pass the new value to the constructor.
    */
   val RESPONSE_NAMES = listOf(
      "photoSectionTitle", "photoSectionSubtitle", "photoFieldMaxCount", "photoResolution",
      "photoCompressionFactorAndroid", "photoSectionErrorMessage", "photoFieldRetryActionTitle",
      "photoFieldCancelActionTitle", "photoFieldEditActionTitle", "photoFieldRemoveActionTitle",
      "photoFieldSetMainPhotoActionTitle", "photoFieldMainPhotoBadgeTitle", "androidPhotoSourceGallery",
      "androidPhotoSourceCamera", "androidPhotoSourceCancelAction"
   )

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferFormMetadata {
      // Every local starts as null so that a field missing from the response can be caught when
      // the result is built.
      var photoSectionTitle: String? = null
      var photoSectionSubtitle: String? = null
      var photoFieldMaxCount: Int? = null
      var photoResolution: Int? = null
      var photoCompressionFactorAndroid: Int? = null
      var photoSectionErrorMessage: String? = null
      var photoFieldRetryActionTitle: String? = null
      var photoFieldCancelActionTitle: String? = null
      var photoFieldEditActionTitle: String? = null
      var photoFieldRemoveActionTitle: String? = null
      var photoFieldSetMainPhotoActionTitle: String? = null
      var photoFieldMainPhotoBadgeTitle: String? = null
      var androidPhotoSourceGallery: String? = null
      var androidPhotoSourceCamera: String? = null
      var androidPhotoSourceCancelAction: String? = null
      // Each pass reads one name/value pair. selectName skips unknown names, a name seen twice
      // keeps its later value, and -1 at the end of the object breaks the loop.
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> photoSectionTitle = StringAdapter.fromJson(reader, customScalarAdapters)
            // This is the only NullableStringAdapter in the loop, so the subtitle may be JSON null
            // or absent and then stays null.
            1 -> photoSectionSubtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            // Indexes 2 to 4 are the three integer fields, read with IntAdapter rather than a
            // string adapter.
            2 -> photoFieldMaxCount = IntAdapter.fromJson(reader, customScalarAdapters)
            3 -> photoResolution = IntAdapter.fromJson(reader, customScalarAdapters)
            4 -> photoCompressionFactorAndroid = IntAdapter.fromJson(reader, customScalarAdapters)
            // Every field from index 5 to 14 is a required string.
            5 -> photoSectionErrorMessage = StringAdapter.fromJson(reader, customScalarAdapters)
            6 -> photoFieldRetryActionTitle = StringAdapter.fromJson(reader, customScalarAdapters)
            7 -> photoFieldCancelActionTitle = StringAdapter.fromJson(reader, customScalarAdapters)
            8 -> photoFieldEditActionTitle = StringAdapter.fromJson(reader, customScalarAdapters)
            9 -> photoFieldRemoveActionTitle = StringAdapter.fromJson(reader, customScalarAdapters)
            10 -> photoFieldSetMainPhotoActionTitle = StringAdapter.fromJson(reader, customScalarAdapters)
            11 -> photoFieldMainPhotoBadgeTitle = StringAdapter.fromJson(reader, customScalarAdapters)
            12 -> androidPhotoSourceGallery = StringAdapter.fromJson(reader, customScalarAdapters)
            13 -> androidPhotoSourceCamera = StringAdapter.fromJson(reader, customScalarAdapters)
            14 -> androidPhotoSourceCancelAction = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      // This has fourteen "!!" checks. If any required field was missing, a NullPointerException
      // is thrown here and no partial object is returned; only photoSectionSubtitle may pass null.
      return OfferFormMetadata(
         photoSectionTitle = photoSectionTitle!!,
         photoSectionSubtitle = photoSectionSubtitle,
         photoFieldMaxCount = photoFieldMaxCount!!,
         photoResolution = photoResolution!!,
         photoCompressionFactorAndroid = photoCompressionFactorAndroid!!,
         photoSectionErrorMessage = photoSectionErrorMessage!!,
         photoFieldRetryActionTitle = photoFieldRetryActionTitle!!,
         photoFieldCancelActionTitle = photoFieldCancelActionTitle!!,
         photoFieldEditActionTitle = photoFieldEditActionTitle!!,
         photoFieldRemoveActionTitle = photoFieldRemoveActionTitle!!,
         photoFieldSetMainPhotoActionTitle = photoFieldSetMainPhotoActionTitle!!,
         photoFieldMainPhotoBadgeTitle = photoFieldMainPhotoBadgeTitle!!,
         androidPhotoSourceGallery = androidPhotoSourceGallery!!,
         androidPhotoSourceCamera = androidPhotoSourceCamera!!,
         androidPhotoSourceCancelAction = androidPhotoSourceCancelAction!!
      )
   }

   /**
    * Writes only the name/value pairs, not the braces around them, in RESPONSE_NAMES order;
    * fromJson matches by name, so reading back does not depend on that order.
    */
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferFormMetadata) {
      writer.name("photoSectionTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.photoSectionTitle)

      writer.name("photoSectionSubtitle")
      // When the subtitle is null, this writes JSON null, so the "photoSectionSubtitle" name
      // always appears in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photoSectionSubtitle)

      writer.name("photoFieldMaxCount")
      // The three integer fields are written as JSON numbers through IntAdapter.
      IntAdapter.toJson(writer, customScalarAdapters, value.photoFieldMaxCount)
      writer.name("photoResolution")
      IntAdapter.toJson(writer, customScalarAdapters, value.photoResolution)
      writer.name("photoCompressionFactorAndroid")
      IntAdapter.toJson(writer, customScalarAdapters, value.photoCompressionFactorAndroid)
      writer.name("photoSectionErrorMessage")

      // Every remaining field through androidPhotoSourceCancelAction is written as a non-null
      // string.
      StringAdapter.toJson(writer, customScalarAdapters, value.photoSectionErrorMessage)

      writer.name("photoFieldRetryActionTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.photoFieldRetryActionTitle)

      writer.name("photoFieldCancelActionTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.photoFieldCancelActionTitle)

      writer.name("photoFieldEditActionTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.photoFieldEditActionTitle)

      writer.name("photoFieldRemoveActionTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.photoFieldRemoveActionTitle)

      writer.name("photoFieldSetMainPhotoActionTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.photoFieldSetMainPhotoActionTitle)

      writer.name("photoFieldMainPhotoBadgeTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.photoFieldMainPhotoBadgeTitle)

      writer.name("androidPhotoSourceGallery")
      StringAdapter.toJson(writer, customScalarAdapters, value.androidPhotoSourceGallery)

      writer.name("androidPhotoSourceCamera")
      StringAdapter.toJson(writer, customScalarAdapters, value.androidPhotoSourceCamera)

      writer.name("androidPhotoSourceCancelAction")
      StringAdapter.toJson(writer, customScalarAdapters, value.androidPhotoSourceCancelAction)
   }
}
