/*
 * Declares a Retrofit endpoint that sends a single image part as a multipart POST to /photos and
 * suspends until the parsed response arrives.
 */
package pl.ixdavia.android.lokalnie.core.photos.data.networking

import okhttp3.MultipartBody
import pl.ixdavia.android.lokalnie.core.photos.data.networking.model.RestPhotoResponse
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

internal interface PhotoUploadService {
  @Multipart @POST("/photos") suspend fun uploadPhoto(@Part iamge: MultipartBody.Part): RestPhotoResponse
}
