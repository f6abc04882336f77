/*
 * Runs HandleLocalPhotoUseCase end to end over PhotosRepositoryImpl, with a real ImageCropper. The
 * repository's Retrofit upload service and its Apollo client both point at a local BackendServer.
 * The use case returns a flow that is collected into a list. For a new local photo the flow emits
 * progress and ends with the uploaded photo. For an already uploaded photo with a changed crop it
 * emits a single result. Analytics go to a proxy that does nothing. Native graphics mode gives
 * real JPEG encoding and decoding, which the width check relies on.
 */
package photo.upload

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.photo.ImageCropper
import app.photo2.ApolloClientHolder
import app.photos.crop.PhotosRepositoryImpl
import chat.signedInClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import crop.CropData
import crop.RawPhoto
import dispatch.DispatcherProvider
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import pl.ixdavia.android.lokalnie.core.photos.data.networking.PhotoUploadService
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stub.backend.BackendServer
import tracking.AnalyticsSink

/**
 * The sell form's and the chat's photo upload (HandleLocalPhotoUseCase): a new photo is cropped in place and sent to
 * /photos of the backend stand-in; an uploaded photo whose crop changed sends the new crop through the app's Apollo client.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoUploadJobTest {

    private val backend = BackendServer.start(0)
    private val repository = PhotosRepositoryImpl(
        Retrofit.Builder()
            .baseUrl(backend.baseUrl() + "/")
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
            .create(PhotoUploadService::class.java),
        ApolloClientHolder(backend.signedInClient("anna", "anna123")),
        ImageCropper(),
        DispatcherProvider(),
    )
    private val sink = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsSink::class.java)) { _, _, _ -> null } as AnalyticsSink
    /**
     * The same repository serves both as the upload path, through UploadPhotoUseCase, and as the
     * path that updates an existing crop.
     */
    private val useCase = HandleLocalPhotoUseCase(UploadPhotoUseCase(repository, sink), repository)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aNewPhotoIsCroppedUploadedAndALaterCropIsSent() = runBlocking {
        // Writes a real 40×30 JPEG to a temp file so the cropper has pixels to work on.
        val file = File.createTempFile("photo", ".jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // The crop asked for here leaves an image 20 pixels wide, which is checked after the
        // upload.
        val photo = RawPhoto(id = "p1", localPhotoUrl = file.path, cropData = CropData(0, 0, 20, 30, 40, 30))

        val emitted = useCase.execute(HandleLocalPhotoUseCase.HandleLocalPhotoParams(photo, 80)).toList()

        // The first emission reports progress 0.
        assertEquals(0, emitted.first().progress)
        val uploaded = emitted.last()
        assertEquals(null, uploaded.error)
        assertTrue(uploaded.isUploaded())
        assertEquals("p1", uploaded.id)
        // After the upload, cropData is back to the default because the crop was applied to the
        // file itself.
        assertEquals(CropData(), uploaded.cropData)
        // The file was overwritten in place, so decoding it now gives a width of 20.
        assertEquals(20, file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }.width)

        // The second run starts from the uploaded photo with a new crop. single() fails the test
        // unless the flow emits exactly one item.
        val recropped = useCase.execute(
            HandleLocalPhotoUseCase.HandleLocalPhotoParams(uploaded.copy(cropData = CropData(5, 5, 15, 25, 40, 30)), 80),
        ).toList().single()
        // The image id is unchanged, which shows the new crop was sent for the existing upload and
        // the photo was not uploaded again.
        assertEquals(uploaded.uploadedImageId, recropped.uploadedImageId)
        assertEquals(CropData(5, 5, 15, 25, 40, 30), recropped.cropData)
        assertTrue(recropped.uploadedImageUrl!!.contains(uploaded.uploadedImageId!!))
    }
}
