/*
 * Declares a Retrofit multipart POST that sends one image part and returns r_2 of
 * RestPhotoResponse.
 */
package pl.ixdavia.android.lokalnie.form.step.stepcomponents.photos.data.networking

import okhttp3.MultipartBody
import pl.ixdavia.android.lokalnie.form.step.stepcomponents.photos.data.networking.model.RestPhotoResponse
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import tf.r_2

interface PhotoUploadService {

  /**
   * In Retrofit, the leading slash resolves the path from the host root, ignoring any base URL
   * path.
   */
  @Multipart
  @POST("/photos")
  fun uploadPhoto(@Part image: MultipartBody.Part): r_2<RestPhotoResponse>
}
