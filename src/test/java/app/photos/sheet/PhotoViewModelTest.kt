package app.photos.sheet

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.di.singleton.CategoryViewHolder.CategoryDelegate
import app.list.TypedListAdapter
import app.list.setupRecyclerView
import app.upload.ui.ActionViewHolder.ActionAdapterDelegate
import app.upload.ui.ButtonViewHolder.ButtonAdapterDelegate
import app.upload.ui.ProgressViewHolder.ProgressAdapterDelegate
import crop.RawPhoto
import form.namedescription.presentation.PhotoNameDescriptionFragment
import form.namedescription.presentation.ShowPhotoActionDialog
import form.namedescription.presentation.ShowPhotoPickerDialog
import form.namedescription.presentation.ShowPhotoSourceDialog
import org.robolectric.Robolectric
import android.graphics.Bitmap
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import app.photo.edit.ButtonItem
import app.photo.edit.PhotoItem
import app.photo2.ApolloClientHolder as PhotoApolloClientHolder
import app.photo.ImageCropper
import app.photos.crop.PhotosRepositoryImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dispatch.DispatcherProvider
import form.SellFormJobTestBase
import form.photos.PhotosStepLoader
import form.photos.SavePhotosDraftUseCase
import java.io.File
import java.io.IOException
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import photo.upload.DeletePhotoFilesUseCase
import photo.upload.HandleLocalPhotoUseCase
import photo.upload.UploadPhotoUseCase
import pl.ixdavia.android.lokalnie.core.photos.data.networking.PhotoUploadService
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import tracking.AnalyticsSink

/**
 * The photo step's view model on the app's own use cases: the step loads from the backend stand-in, picked photos are
 * uploaded to its /photos, the one set as main goes first, and the list is kept in the draft.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoViewModelTest : SellFormJobTestBase() {

    /** False while the phone's network is down: the photo uploads fail as a dropped connection does. */
    @Volatile private var online = true

    /**
     * Every upload request passes an interceptor that reads online each time. While online is
     * false, the interceptor throws IOException before any request reaches the network, so the
     * upload fails as a dropped connection would.
     */
    private val photos = PhotosRepositoryImpl(
        Retrofit.Builder().baseUrl(backend.baseUrl() + "/")
            .client(OkHttpClient.Builder().addInterceptor { chain -> if (online) chain.proceed(chain.request()) else throw IOException("no network") }.build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build().create(PhotoUploadService::class.java),
        PhotoApolloClientHolder(client), ImageCropper(), DispatcherProvider(),
    )
    /**
     * A dynamic proxy implements AnalyticsSink, and every call on it returns null without doing
     * anything, so tracking has no effect.
     */
    private val sink = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsSink::class.java)) { _, _, _ -> null } as AnalyticsSink
    /**
     * Owns the view models made by loadedViewModel. Clearing it calls their onCleared and cancels
     * their viewModelScope.
     */
    private val store = ViewModelStore()

    @After
    fun tearDown() {
        store.clear()
    }

    /**
     * Each call writes a new 40 x 30 JPEG into the default temp directory. The first test checks
     * that clearing the view model deletes these files.
     */
    private fun photoFile() = File.createTempFile("photo", ".jpg").apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /**
     * Polls done on the test thread for up to 15 seconds. Each round idles main-looper tasks up to
     * 100 ms ahead, then sleeps 20 ms so IO and network threads can advance. On timeout, check
     * throws IllegalStateException with the message "timed out".
     */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun loadedViewModel(): PhotoViewModel {
        // The category is saved before the view model exists, so anything it reads from the draft
        // when it is created already sees c12.
        runBlocking { drafts.saveDraft(drafts.draft().copy(category = Draft.Category(categoryId = "c12"))) }
        // ViewModelProvider returns the same instance for later requests on the same store, so the
        // factory runs once per test.
        val viewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PhotoViewModel(
                PhotosStepLoader(repository, host),
                DeletePhotoFilesUseCase(),
                SavePhotosDraftUseCase(drafts, host),
                HandleLocalPhotoUseCase(UploadPhotoUseCase(photos, sink), photos),
            ) as T
        })[PhotoViewModel::class.java]
        // 8 is the limit the loaded step reports. Waiting for it keeps the test from acting on a
        // step that has not finished loading.
        awaitMain { viewModel.state.value.maxPhotoItems == 8 }
        return viewModel
    }

    @Test
    fun pickedPhotosAreUploadedTheMainOneGoesFirstAndTheDraftKeepsThem() {
        val viewModel = loadedViewModel()

        // Two picked photos (the gallery result's path, in the view model's scope as HandleGalleryResult) are added and uploaded.
        val files = listOf(photoFile(), photoFile())
        // Launched in viewModelScope, so store.clear() cancels it. The coroutine takes file paths,
        // not URIs.
        viewModel.viewModelScope.launch { ProcessStandardPhotosCoroutine(files.map { it.path }, viewModel).invoke() }
        awaitMain { viewModel.state.value.photoItems.let { it.size == 2 && it.all { photo -> photo.isUploaded() } } }
        // The second photo's id is kept so the test can check that promoting it moves it to the
        // front.
        val second = viewModel.state.value.photoItems[1].id

        viewModel.promotePhoto(second)
        awaitMain { viewModel.state.value.photoItems.firstOrNull()?.mainPhoto == true }

        assertEquals(second, viewModel.state.value.photoItems.first().id)
        // Room for more photos: the add-photo tile follows the photos.
        assertTrue(ButtonItem in viewModel.state.value.buildPhotoListItems())
        // The draft is written after the state changes. The test therefore waits until the saved
        // list's first photo is main before comparing ids in order.
        awaitMain { runBlocking { drafts.draft().photos.photos.firstOrNull()?.mainPhoto == true } }
        assertEquals(viewModel.state.value.photoItems.map { it.id }, runBlocking { drafts.draft().photos.photos.map { it.id } })
        // The picked files outlive their uploads (rows and retries read them) and go with the view model.
        assertTrue(files.all { it.isFile })
        // Clearing runs onCleared. Idling the main looper then runs any cleanup queued there
        // before the files are checked.
        store.clear()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(files.none { it.exists() })
    }

    /** Uploads that failed (the network was down) show their error and offer a retry; the retry uploads the photo again. */
    @Test
    fun aPhotoWhoseUploadFailedIsUploadedAgainOnRetry() {
        val viewModel = loadedViewModel()
        // Only the photos repository goes through the interceptor, so the failure hits just the
        // two uploads below.
        online = false
        viewModel.viewModelScope.launch { ProcessStandardPhotosCoroutine(listOf(photoFile().path, photoFile().path), viewModel).invoke() }
        // Failed photos stay in the state with a non-null error instead of being removed.
        awaitMain { viewModel.state.value.photoItems.let { it.size == 2 && it.all { photo -> photo.error != null } } }
        // The strip shows both as failed, and their actions offer the retry.
        assertTrue(viewModel.state.value.buildPhotoListItems().filterIsInstance<PhotoItem>().all { it.error && it.toActionData().canRetry })

        // Back online before the retry, so only the retried photo gets a new upload. The other
        // photo keeps its error, as the last assertion checks.
        online = true
        val retried = viewModel.state.value.photoItems.first().id
        viewModel.retrySendingPhotoCoroutine(retried)
        awaitMain { viewModel.state.value.photoItems.single { it.id == retried }.isUploaded() }
        assertTrue(viewModel.state.value.photoItems.single { it.id != retried }.let { it.error != null && !it.isUploaded() })
    }

    /** The step's photo strip (its adapter delegates): dragging the second photo onto the first makes it the main photo. */
    @Test
    fun draggingTheSecondPhotoOntoTheFirstMakesItMain() {
        val viewModel = loadedViewModel()
        // Two raw photos are placed straight into the state, with a marked as main; nothing is
        // uploaded.
        viewModel.launchSetState { copy(photoItems = listOf(RawPhoto("a", photoFile().path, mainPhoto = true), RawPhoto("b", photoFile().path))) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val recycler = RecyclerView(activity).apply {
            val fragment = PhotoNameDescriptionFragment()
            // The adapter uses the delegates of the step's strip. The fragment is never attached
            // and only serves as the target of the dialog actions.
            setupRecyclerView(TypedListAdapter(listOf(CategoryDelegate(), ButtonAdapterDelegate(ShowPhotoSourceDialog(fragment)), ActionAdapterDelegate(ShowPhotoPickerDialog(fragment)), ProgressAdapterDelegate(ShowPhotoActionDialog(fragment)))), 0)
        }
        activity.setContentView(recycler)
        (recycler.adapter as TypedListAdapter).submitList(viewModel.state.value.buildPhotoListItems())
        // Waits until layout has bound position 1, so both view holders exist for the move.
        awaitMain { recycler.findViewHolderForAdapterPosition(1) != null }

        // Calls the drag callback directly, with the holder at 1 as the dragged one and the holder
        // at 0 as the target, with no touch gesture.
        ItemMoveCallback(viewModel::onPhotoMoved)
            .onMove(recycler, recycler.findViewHolderForAdapterPosition(1)!!, recycler.findViewHolderForAdapterPosition(0)!!)
        awaitMain { viewModel.state.value.photosReordered }

        // After the move, b is first and main, and a is second and no longer main.
        assertEquals(listOf("b" to true, "a" to false), viewModel.state.value.photoItems.map { it.id to it.mainPhoto })
    }
}
